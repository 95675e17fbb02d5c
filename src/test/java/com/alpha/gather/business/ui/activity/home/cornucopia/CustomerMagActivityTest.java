package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.ShopHarness;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;
import merchantserver.StoreHandlers;

import static org.junit.Assert.assertEquals;

public class CustomerMagActivityTest extends ShopHarness {
    private static final long DAY = 24 * 3600 * 1000L;

    /** A payment of the customer at the shop, made that many days ago (as the customer side places it). */
    static void pay(Store s, String shop, JsonObject customer, String money, String payType, long daysAgo) {
        JsonObject o = new JsonObject();
        o.addProperty("offlineMerchantId", shop);
        o.addProperty("userId", Store.s(customer, "selfId"));
        o.addProperty("totalMoney", money);
        o.addProperty("payType", payType);
        o.addProperty("_createTime", System.currentTimeMillis() - daysAgo * DAY);
        s.addOrder("offlineOrder", o);
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void customersStatsSearchSortAndPayments() throws Exception {
        String shop = openShop();
        SERVER.outside(s -> {
            JsonObject zhang = StoreHandlers.customer(s, shop, newPhone(), "张三"), li = StoreHandlers.customer(s, shop, newPhone(), "李四");
            pay(s, shop, zhang, "30.00", "WX", 40);
            pay(s, shop, zhang, "20.00", "CASH", 0);
            return null;
        });
        CustomerMagActivity screen = start(CustomerMagActivity.class, null);
        assertEquals("0/2", screen.tvNum.getText().toString());
        assertEquals("新客户(0%)", text(screen.mRecycel, 0, R.id.tv_mdtg));
        assertEquals("老客户(50%)", text(screen.mRecycel, 1, R.id.tv_mdtg));
        assertEquals("其他客户(50%)", text(screen.mRecycel, 2, R.id.tv_mdtg));
        assertEquals("李四", text(screen.mRecyclerView, 0, R.id.tv_name));
        assertEquals("¥ 50.00", text(screen.mRecyclerView, 1, R.id.tv_money));

        click(screen, R.id.bt_year);
        answer(null);
        assertEquals("昨天", screen.tvYear.getText().toString());
        assertEquals("0/2", screen.tvNum.getText().toString());
        click(screen, R.id.bt_money);
        assertEquals("张三", text(screen.mRecyclerView, 0, R.id.tv_name));
        screen.etSearchView.setText("李");
        screen.etSearchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(screen.mRecyclerView));
        assertEquals("李四", text(screen.mRecyclerView, 0, R.id.tv_name));
        click(screen, R.id.bt_member);
        assertEquals(0, rows(screen.mRecyclerView));

        screen.etSearchView.setText("张");
        click(screen, R.id.bt_member);
        row(screen.mRecyclerView, 0).performClick();
        CustomerInfoActivity info = start(CustomerInfoActivity.class, next(screen));
        assertEquals("下单金额", text(info.mRecyclerView, 4, R.id.tv_title));
        assertEquals("50.00", text(info.mRecyclerView, 4, R.id.tv_state));
        row(info.mRecyclerView, 4).performClick();
        CustomerConsumeActivity paid = start(CustomerConsumeActivity.class, next(info));
        assertEquals(2, rows(paid.recyclerView));
        assertEquals("现金", text(paid.recyclerView, 0, R.id.tv_name));
        assertEquals("-¥20.00", text(paid.recyclerView, 0, R.id.tv_money));
        assertEquals("-¥30.00", text(paid.recyclerView, 1, R.id.tv_money));
    }
}
