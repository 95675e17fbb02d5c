/*
 * Covers the index (sales) tab of the main screen. One test seeds offline and reserve orders for
 * today and yesterday and checks the totals, the seven-point turnover chart and the best-seller
 * list, including after picking yesterday in the date wheel. Another switches the current shop
 * through the area popup and checks that the choice is kept both locally and on the server. A
 * third checks that a VIP shop with no store info is prompted exactly once. The reserve helper
 * builds reserve orders on top of payment so they carry a product line.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreInfoActivity;
import com.alpha.gather.business.ui.adapter.IndexSellListAdapter;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class IndexTabFragmentTest extends Harness {

    /**
     * Builds a reserve order worth 40 that was paid daysAgo days back, with one product line of
     * price 20 and quantity 2. Only the product name varies between calls.
     */
    private static JsonObject reserve(String mid, String product, int daysAgo) {
        JsonObject r = payment(mid, null, "40", "WX", daysAgo), p = new JsonObject();
        p.addProperty("productName", product);
        p.addProperty("price", "20");
        p.addProperty("num", "2");
        JsonArray l = new JsonArray();
        l.add(p);
        r.add("productList", l);
        return r;
    }

    @Test
    public void salesDashboardWithDatePick() throws Exception {
        signIn(newPhone());
        MainActivity main = start(MainActivity.class, null);
        // The total starts at 0.00, so the later figures come only from the orders seeded below.
        assertEquals("0.00", text(main, R.id.tv_money_total));
        String mid = SharedPreferenceManager.getMerchantId();
        SERVER.outside(st -> {
            st.addOrder("offlineOrder", payment(mid, null, "100", "WX", 0));
            st.addOrder("offlineOrder", payment(mid, null, "50", "ALI", 0));
            st.addOrder("offlineOrder", payment(mid, null, "30", "WX", 1));
            st.addOrder("reserveOrder", reserve(mid, "米饭", 0));
            return st.addOrder("reserveOrder", reserve(mid, "牛肉面", 1));
        });
        // Clicking the index tab again makes it reload after the orders were added behind its
        // back.
        click(main, R.id.nav_item_index);
        // 180.00 is the three offline orders, 100 + 50 + 30. The reserve orders do not count
        // toward it.
        assertEquals("180.00", text(main, R.id.tv_money_total));
        assertEquals("2", text(main, R.id.tv_jiaoyi_num));
        // Today's offline takings are 100 + 50 = 150, from the two transactions counted above.
        assertEquals("150.00", text(main, R.id.tv_revenue_num));
        List<Entry> line = ((LineChart) main.findViewById(R.id.turnoverChart)).getData().getDataSets().get(0).getValues();
        assertEquals(7, line.size());
        // The last point of the chart is today and the one before it is yesterday. This is why the
        // values are 150 and 30 at positions 6 and 5.
        assertEquals(30f, line.get(5).getY(), 0.001);
        assertEquals(150f, line.get(6).getY(), 0.001);
        RecyclerView sales = main.findViewById(R.id.mRecycel);
        // Today's best seller is 米饭, the product of today's reserve order.
        assertEquals("米饭", ((IndexSellListAdapter) sales.getAdapter()).getData().get(0).getProductName());

        click(main, R.id.bt_time);
        // Row 1 of the wheel is 昨日. After picking it, the sales list holds only yesterday's
        // reserve product.
        pickWheel(1);
        assertEquals("昨日", text(main, R.id.tv_time));
        sales = main.findViewById(R.id.mRecycel);
        assertEquals(1, sales.getAdapter().getItemCount());
        assertEquals("牛肉面", ((IndexSellListAdapter) sales.getAdapter()).getData().get(0).getProductName());
    }

    @Test
    public void switchTheCurrentMerchant() throws Exception {
        long selfId = signIn(newPhone()).getSelfId();
        MainActivity main = start(MainActivity.class, null);
        String second = secondShop(selfId);
        click(main, R.id.nav_item_index);
        click(main, R.id.bt_area);
        // Row 1 of the shop popup is the second shop created by secondShop.
        tapRow(popup().findViewById(R.id.mRecyclerView), 1);
        assertEquals("二号店", text(main, R.id.titleView));
        assertEquals(second, SharedPreferenceManager.getMerchantId());
        assertEquals("88.00", text(main, R.id.tv_money_total));
        // The switch is also written to the user's _merchantId on the server, so it survives
        // beyond the local preferences.
        assertEquals(second, SERVER.outside(st -> st.user(selfId).get("_merchantId").getAsString()));
    }

    @Test
    public void vipShopWithoutStoreInfoIsAskedOnce() throws Exception {
        openShop();
        vipPaid(0);
        MainActivity main = start(MainActivity.class, null);
        assertEquals("店铺信息尚未完善，是否前往完善？", dialogText(R.id.tv_info));
        dialog(R.id.bt_sure).performClick();
        assertEquals(StoreInfoActivity.class.getName(), route(main));
        // The dialog count is taken after the prompt was answered. Selecting the tab again must
        // not raise the prompt a second time.
        int shown = ShadowDialog.getShownDialogs().size();
        click(main, R.id.nav_item_index);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
