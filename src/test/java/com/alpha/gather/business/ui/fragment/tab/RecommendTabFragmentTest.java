package com.alpha.gather.business.ui.fragment.tab;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.PromoBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RecommendTabFragmentTest extends PromoBase {

    /** Signs in, gives the user the role, opens the main screen on the promotion tab and returns the tab's view. */
    private View promotionTab(String... roles) throws Exception {
        long id = signIn(newPhone()).getSelfId();
        SERVER.outside(st -> {
            for (String role : roles) st.user(id).addProperty(role, true);
            award(st, id, "MERCHANT_REFERRAL", "30", 0);
            award(st, id, "MEMBER_REFERRAL", "10", 60);
            member(st, id, newPhone());
            return null;
        });
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_recommon);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RecommendTabFragment) return f.getView();
        throw new AssertionError("no promotion tab");
    }

    @Test
    public void earningsAndReferralOverviewWithPeriodChart() throws Exception {
        View tab = promotionTab("_tradingArea");
        assertEquals("40.00", text(tab, R.id.tv_profit_money));
        assertEquals("40.00", text(tab, R.id.tv_cash_money));
        assertEquals("1", text(tab, R.id.tv_hy_ty_num));
        assertEquals("合计¥40.00", text(tab, R.id.tv_tg_money));
        assertEquals("门店推广75%", text(tab, R.id.tv_mdtg));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bt_sq_fw).getVisibility());

        tab.findViewById(R.id.bt_year).performClick();
        clickRow(popupList(), 0);
        assertEquals("上月", text(tab, R.id.bt_year));
        assertEquals("合计¥30.00", text(tab, R.id.tv_tg_money));
        assertEquals("门店推广100%", text(tab, R.id.tv_mdtg));
    }

    @Test
    public void eachRoleSeesItsOwnEntries() throws Exception {
        String[][] cases = {{}, {"_tradingArea"}, {"_areaAgent"}, {"_tradingArea", "_attractInvestment"}};
        boolean[][] shown = {{false, false, false}, {true, false, false}, {false, true, false}, {true, false, true}};
        int[] entries = {R.id.bt_sq_fw, R.id.bt_qksj_num, R.id.bt_sqz_fw};
        for (int i = 0; i < cases.length; i++) {
            View tab = promotionTab(cases[i]);
            for (int j = 0; j < entries.length; j++)
                assertEquals(i + "/" + j, shown[i][j] ? View.VISIBLE : View.GONE, tab.findViewById(entries[j]).getVisibility());
        }
    }
}
