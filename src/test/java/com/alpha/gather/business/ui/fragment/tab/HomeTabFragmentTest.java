/*
 * Checks the home tab in two roles. For a merchant who owns two shops, HomeTabFragment hosts a
 * merchant tab strip: tapping the second name turns the pager to a page bound to that shop's id,
 * and the page shows that shop's takings. After the reserve feature is switched on and a clerk
 * signs in, a fresh host shows the clerk layout. That layout has no strip, the dish entry is
 * visible and the market entry is hidden, one unconfirmed order is counted, and the order-list
 * entry opens the order list.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.OrderListActivity;
import com.alpha.gather.business.ui.fragment.clerk.ClerkHomeFragment;
import com.alpha.gather.business.ui.fragment.clerk.ClerkTabFragment;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;
import com.alpha.gather.business.ui.fragment.merchant.MerchantInfoFragment;
import com.alpha.gather.business.ui.fragment.merchant.MerchantTabFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeTabFragmentTest extends Legacy {

    @Test
    public void legacyHomeForMerchantAndClerk() throws Exception {
        openShop();
        long me = SharedPreferenceManager.getUser().getSelfId();
        order("offlineOrder", "{totalMoney:'30', payType:'WX'}");
        String second = secondShop(me);
        // A new host is built for each role because the fragment picks its tab layout from the
        // signed-in user when it is created.
        Host h = host(new HomeTabFragment());
        MerchantTabFragment tabs = fragment(h, MerchantTabFragment.class);
        RecyclerView strip = tabs.getView().findViewById(R.id.tabRecyclerView);
        View[] names = rows(strip);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("二号店", text(names[1], R.id.contentView));
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        tap(names[1]);
        assertEquals(1, pager.getCurrentItem());
        MerchantInfoFragment page = (MerchantInfoFragment) tabs.getChildFragmentManager().getFragments().get(1);
        View home = page.getChildFragmentManager().getFragments().get(0).getView();
        // The second shop's page reports 88.00, not the first shop's 30, so the page reads the
        // selected shop's data.
        assertEquals("88.00", text(home, R.id.todayOrderMoneyView));
        assertEquals(second, page.getArguments().getString("offlineMerchantId"));

        shop("reserve", true);
        order("reserveOrder", "{totalMoney:'20'}");
        clerkSignIn();
        h = host(new HomeTabFragment());
        ClerkTabFragment clerkTabs = fragment(h, ClerkTabFragment.class);
        assertEquals(View.GONE, clerkTabs.getView().findViewById(R.id.tabRecyclerView).getVisibility());
        View clerkHome = fragment(h, ClerkHomeFragment.class).getView();
        assertEquals(View.VISIBLE, clerkHome.findViewById(R.id.llDishItemView).getVisibility());
        assertEquals(View.GONE, clerkHome.findViewById(R.id.llMarketItemView).getVisibility());
        // The one unconfirmed order is the reserve order just seeded.
        assertEquals("1", text(clerkHome, R.id.noConfirmNumView));
        clerkHome.findViewById(R.id.llWatchOrderView).performClick();
        // The order list totals only the 30 offline order, not the 20 reserve order.
        assertEquals("30.00", text(start(OrderListActivity.class, next(h)), R.id.totalMoneyView));
    }
}
