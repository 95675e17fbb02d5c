/*
 * Checks the lottery screen. Its settings tab opens with the area draw selected and the data block
 * hidden. Switching the lottery on and saving stores prize true with type COUNTY, and the tab
 * still saves after the activity is recreated. After a customer payment and a win, the tab shows
 * the funded pool and the amount left, while the second tab lists the winner.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.scanorder.DineIn;
import com.alpha.gather.business.ui.fragment.home.LuckyCodeListFragment;
import com.alpha.gather.business.ui.fragment.home.LuckySetFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import merchantserver.Store;
import merchantserver.StoreHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LuckDrawActivityTest extends DineIn {

    @Test
    public void lotterySettingsAndPrizeList() throws Exception {
        owner();
        LuckDrawActivity a = start(LuckDrawActivity.class, null);
        View set = fragment(a, LuckySetFragment.class).getView();
        assertEquals("(启用后将从营业额里提取2%用作抽奖)", text(set, R.id.tv_set_proportion));
        assertEquals(View.GONE, set.findViewById(R.id.lin_data).getVisibility());
        // The area draw is preselected, which is why the saved prizeType is COUNTY.
        assertTrue(set.findViewById(R.id.iv_area_luck).isSelected());

        // switch the lottery on and save
        tap(set.findViewById(R.id.mSwitchButton));
        assertEquals(View.VISIBLE, set.findViewById(R.id.lin_data).getVisibility());
        click(a, R.id.bt_right);
        assertEquals("保存成功", toast());
        assertEquals("true/COUNTY", SERVER.outside(s -> {
            JsonObject c = s.table("prizeSetting").get(shopId);
            return Store.s(c, "prize") + "/" + Store.s(c, "prizeType");
        }));
        // after a rotation the settings tab still saves
        ActivityController<LuckDrawActivity> turned = Robolectric.buildActivity(LuckDrawActivity.class).setup();
        settle();
        turned.recreate();
        settle();
        click(turned.get(), R.id.bt_right);
        assertEquals("保存成功", toast());

        // a customer pays 200.00 and wins 1.50 in the draw
        SERVER.outside(s -> {
            JsonObject u = StoreHandlers.customer(s, shopId, "13800000001", "小王");
            s.addOrder("offlineOrder", payment(shopId, Store.s(u, "selfId"), "200.00", "WX", 0));
            return StoreHandlers.lotteryWin(s, shopId, Store.s(u, "selfId"), "1.50");
        });
        // The screen is started again so that it loads the new pool figures.
        a = start(LuckDrawActivity.class, null);
        set = fragment(a, LuckySetFragment.class).getView();
        assertEquals("¥4.00", text(set, R.id.tv_open_money));
        assertEquals("¥2.50", text(set, R.id.tv_surplus_money));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        RecyclerView prizes = fragment(a, LuckyCodeListFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(1, prizes.getAdapter().getItemCount());
        View row = row(prizes, 0);
        // tv_mobile holds the customer name, and tv_in_money holds the phone number with its
        // middle four digits masked.
        assertEquals("小王", text(row, R.id.tv_mobile));
        assertEquals("¥ 1.50", text(row, R.id.tv_money));
        assertEquals("138****0001", text(row, R.id.tv_in_money));
        assertEquals("老街面馆", text(row, R.id.tv_business));
    }
}
