/*
 * Lists the members the signed-in user referred directly, then filters them to those new this
 * month through a spinner. Three users are seeded: a fresh direct member who has one member of its
 * own, and a direct member dated 70 days back. The full list therefore has two rows and the
 * monthly filter leaves one.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.MemberListItem;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MemberListActivityTest extends PromoBase {

    @Test
    public void referredMembersAllOrNewThisMonth() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        String phone = newPhone();
        SERVER.outside(st -> {
            JsonObject fresh = member(st, id, phone);
            member(st, fresh.get("selfId").getAsLong(), newPhone());
            // Seventy days in milliseconds places this member before the current month.
            member(st, id, newPhone()).addProperty("_createTime", System.currentTimeMillis() - 70 * 86400000L);
            return null;
        });
        MemberListActivity members = start(MemberListActivity.class, null);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        assertEquals(2, dataSize(list));
        assertEquals("直推合计：2人", text(members, R.id.tv_recom_num));

        MaterialSpinner direct = members.findViewById(R.id.directDateSpinner);
        // Spinner item 0 is the monthly filter; settle lets the reload finish before the checks.
        direct.getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals("本月新增", direct.getText().toString());
        assertEquals(1, dataSize(list));
        assertEquals("直推合计：1人", text(members, R.id.tv_recom_num));
        MemberListItem row = (MemberListItem) ((CommonAdapter) list.getAdapter()).getItem(0);
        // The phone is masked as its first three digits, four stars, then the digits from index 7,
        // so abcdefghijk becomes abc****hijk.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), row.getPhoneNum());
        // The 1 is the member the fresh one referred.
        assertEquals("1", row.getIndirect());
    }
}
