/*
 * Checks the per-type counters on the order tab. Five orders of different kinds and states are
 * seeded, and the test asserts which of them each badge counts.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrderTabFragmentTest extends OrderCase {

    @Test
    public void orderCountsPerType() throws Exception {
        openShop();
        order("reserveOrder", "{totalMoney:'20'}");
        order("reserveOrder", "{totalMoney:'30'}");
        order("reserveOrder", "{totalMoney:'30', reserveStatus:'SUCCESS'}");
        order("bookOrder", "{totalMoney:'50'}");
        order("offlineOrder", "{totalMoney:'80', pledge:'10', pledgeStatus:'PAID'}");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_order);

        // Two reserve orders are counted. The third, with reserveStatus SUCCESS, is left out.
        assertEquals("2", text(main, R.id.tv_yd_num));
        assertEquals("1", text(main, R.id.tv_dz_num));
        assertEquals("1", text(main, R.id.tv_xxzf_num));
        // tv_wd_num stays hidden because none of the seeded orders is counted there.
        assertEquals(View.GONE, main.findViewById(R.id.tv_wd_num).getVisibility());
    }
}
