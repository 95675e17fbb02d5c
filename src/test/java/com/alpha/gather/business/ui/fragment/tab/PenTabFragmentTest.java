/*
 * Tests the management tab's tile grid. For an owner without VIP, the customer tile asks first and
 * then leads to the VIP payment screen. After the pay order is marked PAID in the store and the
 * tab is shown again, the same tile opens customer management. The clerk tile then passes the shop
 * id to clerk management. For a clerk, only the ordering tile is shown and the marketing and
 * promotion sections are hidden. penTab is shared: it clicks the tab and takes the fragment from
 * the NavButton, which gives access to the fragment's fields.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.content.Intent;
import android.view.View;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.ClerkManagerActivity;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.CustomerMagActivity;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.view.NavButton;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;

public class PenTabFragmentTest extends Harness {

    /** The main screen switched to the management tab. */
    static PenTabFragment penTab(MainActivity main) {
        click(main, R.id.nav_item_pen);
        return (PenTabFragment) ((NavButton) main.findViewById(R.id.nav_item_pen)).getFragment();
    }

    @Test
    public void managementTilesWithTheVipGate() throws Exception {
        String shop = openShop();
        MainActivity main = start(MainActivity.class, null);
        PenTabFragment tab = penTab(main);
        // An owner gets six tiles, and index 2 is customer management.
        assertEquals(6, tab.mRectcleMag.getAdapter().getItemCount());
        assertEquals("客户管理", text(tab.mRectcleMag, 2, R.id.tv_name));
        row(tab.mRectcleMag, 2).performClick();
        answer(null);
        Intent pay = next(main);
        assertEquals(VipBusinePayActivity.class.getName(), pay.getComponent().getClassName());

        click(start(VipBusinePayActivity.class, pay), R.id.bt_pay);
        // Marks the shop's first pay order as PAID directly in the store. This has the same effect
        // as a payment finishing, without going through a payment provider.
        SERVER.outside(s -> {
            JsonObject order = s.first("payOrder", o -> shop.equals(Store.s(o, "merchantId")));
            order.addProperty("payStatus", "PAID");
            return order;
        });
        // Leaving the management tab and coming back makes it read the VIP state again. The tile
        // then opens its screen instead of asking.
        click(main, R.id.nav_item_index);
        penTab(main);
        row(tab.mRectcleMag, 2).performClick();
        assertEquals(CustomerMagActivity.class.getName(), route(main));
        row(tab.mRectcleMag, 3).performClick();
        Intent clerks = next(main);
        assertEquals(ClerkManagerActivity.class.getName(), clerks.getComponent().getClassName());
        // The clerk screen is opened with the shop id from openShop as its merchantId extra.
        assertEquals(shop, clerks.getStringExtra("merchantId"));
    }

    @Test
    public void aClerkSeesOnlyTheOrderingTile() throws Exception {
        openShop();
        clerkSignIn();

        PenTabFragment tab = penTab(start(MainActivity.class, null));
        assertEquals(1, tab.mRectcleMag.getAdapter().getItemCount());
        assertEquals("点餐管理", text(tab.mRectcleMag, 0, R.id.tv_name));
        assertEquals(View.GONE, tab.linYinXiao.getVisibility());
        assertEquals(View.GONE, tab.linTg.getVisibility());
    }
}
