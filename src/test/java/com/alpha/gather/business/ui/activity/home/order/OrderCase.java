package com.alpha.gather.business.ui.activity.home.order;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.webstore.WebstoreOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Order tests: orders placed by customers at the test's shop, the order tab and the web-store status lists. */
public abstract class OrderCase extends Harness {

    /** A customer's order of the shop in the table (JSON fields per OrderHandlers); returns its id. */
    protected String order(String table, String json) {
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        // Only onlineOrder is tied to the shop by onlineMerchantId. Every other table, including
        // bookOrder, uses offlineMerchantId, which puts the order in the test's shop.
        o.addProperty(table.equals("onlineOrder") ? "onlineMerchantId" : "offlineMerchantId", shopId);
        // offlineOrder records are keyed by orderId and all other tables by id, so the returned
        // value is whatever the app passes as "id".
        return SERVER.outside(s -> s.addOrder(table, o).get(table.equals("offlineOrder") ? "orderId" : "id").getAsString());
    }

    /** A stored order record's field. */
    protected String field(String table, String id, String key) {
        return SERVER.outside(s -> s.table(table).get(id).get(key).getAsString());
    }

    /** The order list of status tab i of the web-store order screen. */
    protected static RecyclerView statusList(WebstoreOrderActivity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    /** Starts the main screen and opens the order tab (T1). */
    protected static MainActivity orderTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_order);
        return main;
    }
}
