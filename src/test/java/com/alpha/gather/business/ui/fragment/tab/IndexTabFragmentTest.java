package com.alpha.gather.business.ui.fragment.tab;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreInfoActivity;
import com.alpha.gather.business.ui.adapter.IndexSellListAdapter;
import com.alpha.gather.business.ui.view.WheelKeyValueView;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class IndexTabFragmentTest extends Harness {

    /** An order a customer placed daysAgo days ago. */
    public static JsonObject order(String merchantId, String money, String payType, int daysAgo) {
        JsonObject o = new JsonObject();
        o.addProperty("offlineMerchantId", merchantId);
        o.addProperty("totalMoney", money);
        o.addProperty("payType", payType);
        o.addProperty("_createTime", System.currentTimeMillis() - daysAgo * 86400000L);
        return o;
    }

    /** Lays the list out and taps its row at position. */
    public static void tapRow(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static JsonObject reserve(String mid, String product, int daysAgo) {
        JsonObject r = order(mid, "40", "WX", daysAgo), p = new JsonObject();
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
        assertEquals("0.00", text(main, R.id.tv_money_total));
        String mid = SharedPreferenceManager.getMerchantId();
        SERVER.outside(st -> {
            st.addOrder("offlineOrder", order(mid, "100", "WX", 0));
            st.addOrder("offlineOrder", order(mid, "50", "ALI", 0));
            st.addOrder("offlineOrder", order(mid, "30", "WX", 1));
            st.addOrder("reserveOrder", reserve(mid, "米饭", 0));
            return st.addOrder("reserveOrder", reserve(mid, "牛肉面", 1));
        });
        click(main, R.id.nav_item_index);
        assertEquals("180.00", text(main, R.id.tv_money_total));
        assertEquals("2", text(main, R.id.tv_jiaoyi_num));
        assertEquals("150.00", text(main, R.id.tv_revenue_num));
        List<Entry> line = ((LineChart) main.findViewById(R.id.turnoverChart)).getData().getDataSets().get(0).getValues();
        assertEquals(7, line.size());
        assertEquals(30f, line.get(5).getY(), 0.001);
        assertEquals(150f, line.get(6).getY(), 0.001);
        RecyclerView sales = main.findViewById(R.id.mRecycel);
        assertEquals("米饭", ((IndexSellListAdapter) sales.getAdapter()).getData().get(0).getProductName());

        click(main, R.id.bt_time);
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelKeyValueView) d.findViewById(R.id.mWheelView)).setValue(1);
        d.findViewById(R.id.bt_sure).performClick();
        settle();
        assertEquals("昨日", text(main, R.id.tv_time));
        sales = main.findViewById(R.id.mRecycel);
        assertEquals(1, sales.getAdapter().getItemCount());
        assertEquals("牛肉面", ((IndexSellListAdapter) sales.getAdapter()).getData().get(0).getProductName());
    }

    @Test
    public void switchTheCurrentMerchant() throws Exception {
        String phone = newPhone();
        long selfId = signIn(phone).getSelfId();
        MainActivity main = start(MainActivity.class, null);
        String second = SERVER.outside(st -> {
            JsonObject m = new JsonObject();
            m.addProperty("ownerId", String.valueOf(selfId));
            m.addProperty("name", "二号店");
            String id = st.insert("offlineMerchant", "id", m).get("id").getAsString();
            st.addOrder("offlineOrder", order(id, "88", "WX", 0));
            return id;
        });
        click(main, R.id.nav_item_index);
        click(main, R.id.bt_area);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(popup.findViewById(R.id.mRecyclerView), 1);
        assertEquals("二号店", text(main, R.id.titleView));
        assertEquals(second, SharedPreferenceManager.getMerchantId());
        assertEquals("88.00", text(main, R.id.tv_money_total));
        assertEquals(second, SERVER.outside(st -> st.user(selfId).get("_merchantId").getAsString()));
    }

    @Test
    public void vipShopWithoutStoreInfoIsAskedOnce() throws Exception {
        long selfId = signIn(newPhone()).getSelfId();
        start(MainActivity.class, null);
        String mid = SharedPreferenceManager.getMerchantId();
        SERVER.outside(st -> {
            JsonObject paid = new JsonObject();
            paid.addProperty("kind", "VIP_OFFLINE_MERCHANT");
            paid.addProperty("merchantId", mid);
            paid.addProperty("userId", String.valueOf(selfId));
            paid.addProperty("payStatus", "PAID");
            return st.insert("payOrder", "id", paid);
        });
        MainActivity main = start(MainActivity.class, null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("店铺信息尚未完善，是否前往完善？", ((TextView) ask.findViewById(R.id.tv_info)).getText().toString());
        ask.findViewById(R.id.bt_sure).performClick();
        assertEquals(StoreInfoActivity.class.getName(), next(main).getComponent().getClassName());
        int shown = ShadowDialog.getShownDialogs().size();
        click(main, R.id.nav_item_index);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
