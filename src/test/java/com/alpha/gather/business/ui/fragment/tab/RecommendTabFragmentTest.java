/*
 * Covers the promotion tab. The roles overload signs in a new user, sets each given role flag on
 * the server user and seeds two referral awards (30 and 10) plus one referred member. It then
 * opens the main screen on the tab and keeps it in main, so opens can read the next started
 * intent. One test checks the earnings figures, the period picker and the three entry screens. The
 * other runs through a table of role sets to check which entries each role sees, and confirms that
 * a clerk sees no earnings block.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.content.Intent;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.BenefitsListActivity;
import com.alpha.gather.business.ui.activity.home.BusinessMangerActivity;
import com.alpha.gather.business.ui.activity.home.CashoutActivity;
import com.alpha.gather.business.ui.activity.home.PromoBase;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RecommendTabFragmentTest extends PromoBase {
    private MainActivity main;

    /** Opens the main screen on the promotion tab and returns the tab's view. */
    private View promotionTab() {
        // main is stored for opens, which reads the started intent from this activity.
        main = start(MainActivity.class, null);
        click(main, R.id.nav_item_recommon);
        return fragment(main, RecommendTabFragment.class).getView();
    }

    /** Signs in a user with the roles, some earnings and one referred member, and opens the tab. */
    private View promotionTab(String... roles) throws Exception {
        long id = signIn(newPhone()).getSelfId();
        SERVER.outside(st -> {
            for (String role : roles) st.user(id).addProperty(role, true);
            award(st, id, "MERCHANT_REFERRAL", "30", 0);
            award(st, id, "MEMBER_REFERRAL", "10", 60);
            member(st, id, newPhone());
            return null;
        });
        return promotionTab();
    }

    private Intent opens(View tab, int entry, Class<?> screen) {
        tab.findViewById(entry).performClick();
        Intent i = next(main);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void earningsAndReferralOverviewWithPeriodChart() throws Exception {
        View tab = promotionTab("_tradingArea");
        // 40.00 is the sum of both awards, 30 + 10.
        assertEquals("40.00", text(tab, R.id.tv_profit_money));
        assertEquals("40.00", text(tab, R.id.tv_cash_money));
        assertEquals("1", text(tab, R.id.tv_hy_ty_num));
        assertEquals("合计¥40.00", text(tab, R.id.tv_tg_money));
        // 75% is the 30 merchant-referral award out of the period's 40 total.
        assertEquals("门店推广75%", text(tab, R.id.tv_mdtg));

        tab.findViewById(R.id.bt_year).performClick();
        tapRow(popup().findViewById(R.id.recyclerView), 0);
        // Popup row 0 is 上月. In that period only the 30 award falls, so the store share becomes 30
        // of 30, which is 100%.
        assertEquals("上月", text(tab, R.id.bt_year));
        assertEquals("合计¥30.00", text(tab, R.id.tv_tg_money));
        assertEquals("门店推广100%", text(tab, R.id.tv_mdtg));

        // The benefits and cash-out screens both receive the 40.00 earnings as extras, under
        // different keys.
        assertEquals("40.00", opens(tab, R.id.bt_code, BenefitsListActivity.class).getStringExtra("money"));
        assertEquals("40.00", opens(tab, R.id.bt_tixian, CashoutActivity.class).getStringExtra("allAward"));
        opens(tab, R.id.bt_sq_fw, BusinessMangerActivity.class);
    }

    @Test
    public void eachRoleSeesItsOwnEntriesAndClerksNoEarnings() throws Exception {
        // Each row of cases lists the role flags set on a fresh user. The matching row of shown
        // gives the expected visibility of the three entries in entries: bt_sq_fw follows
        // _tradingArea, bt_qksj_num follows _areaAgent, and bt_sqz_fw follows _attractInvestment.
        String[][] cases = {{}, {"_tradingArea"}, {"_areaAgent"}, {"_tradingArea", "_attractInvestment"}};
        boolean[][] shown = {{false, false, false}, {true, false, false}, {false, true, false}, {true, false, true}};
        int[] entries = {R.id.bt_sq_fw, R.id.bt_qksj_num, R.id.bt_sqz_fw};
        for (int i = 0; i < cases.length; i++) {
            // Every case signs in a new user and starts a new main screen, so flags from one case
            // cannot leak into the next.
            View tab = promotionTab(cases[i]);
            for (int j = 0; j < entries.length; j++)
                assertEquals(i + "/" + j, shown[i][j] ? View.VISIBLE : View.GONE, tab.findViewById(entries[j]).getVisibility());
        }

        User clerk = signIn(newPhone());
        clerk.setUserType("clerk");
        SharedPreferenceManager.saveUser(clerk);
        // The clerk's tab is opened without seeding any earnings. lin_hight must be hidden for
        // that user type.
        assertEquals(View.GONE, promotionTab().findViewById(R.id.lin_hight).getVisibility());
    }
}
