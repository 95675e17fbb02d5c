/*
 * Checks joining a merchant league by invitation. The test writes a creator shop, a league and two
 * membership entries directly into the test server. The league list then shows the league as not
 * joined, and its detail screen shows the invitation with the creator as a member. Tapping the
 * state button joins the league, which updates the stored entry and the league list that is still
 * open.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;

public class YiYeInfoActivityTest extends Harness {

    /** The merchant's entry in the league, in that state (AVAILABLE: joined, UNAVAILABLE: invited). */
    private static void entry(Store s, String league, String merchant, String state) {
        JsonObject x = new JsonObject();
        x.addProperty("leagueId", league);
        x.addProperty("merchantId", merchant);
        x.addProperty("shelfStatusType", state);
        // Entries are keyed by league id and merchant id joined with a slash; the last check reads
        // back the same key.
        s.table("leagueMember").put(league + "/" + merchant, x);
    }

    @Test
    public void anInvitedMemberOpensTheLeagueAndJoinsIt() throws Exception {
        String me = openShop();
        String league = SERVER.outside(s -> {
            JsonObject m = new JsonObject();
            m.addProperty("name", "老街面馆");
            String creator = Store.s(s.insert("offlineMerchant", "id", m), "id");
            JsonObject l = new JsonObject();
            l.addProperty("leagueName", "幸福路联盟");
            // _merchantId ties the league to the creator shop inserted above.
            l.addProperty("_merchantId", creator);
            String id = Store.s(s.insert("league", "leagueId", l), "leagueId");
            entry(s, id, creator, "AVAILABLE");
            entry(s, id, me, "UNAVAILABLE");
            return id;
        });
        YiYEUnionActivity union = start(YiYEUnionActivity.class, null);
        RecyclerView leagues = union.findViewById(R.id.mRecyclerView);
        assertEquals("未加入", text(leagues, 0, R.id.tv_join));
        tapRow(leagues, 0);
        YiYeInfoActivity info = start(YiYeInfoActivity.class, next(union));
        RecyclerView members = info.findViewById(R.id.mRecyclerView);
        View head = row(members, 0);
        assertEquals("幸福路联盟", text(head, R.id.tv_lm_name));
        assertEquals("邀您加入", text(head, R.id.tv_join_state));
        // Row 0 of the member list is the league header, so members start at row 1.
        assertEquals("老街面馆", text(members, 1, R.id.tv_name));

        tap(head.findViewById(R.id.tv_state));
        assertEquals("加入成功", toast());
        assertEquals("您已加入", text(head, R.id.tv_join_state));
        assertEquals("AVAILABLE", SERVER.outside(s -> Store.s(s.table("leagueMember").get(league + "/" + me), "shelfStatusType")));
        // The league list opened earlier now shows the shop as joined, without being restarted.
        assertEquals("已加入", text(leagues, 0, R.id.tv_join));
    }
}
