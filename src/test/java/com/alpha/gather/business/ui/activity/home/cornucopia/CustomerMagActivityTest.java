/*
 * Exercises the customer management screen of an opened shop. It covers the counters and
 * customer-type shares, the period picker, sorting by amount, name search, the member filter, and
 * the drill-down to one customer's details and payments. Two customers are seeded, and only the
 * first pays: 30.00 forty days ago and 20.00 in cash today.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.inputmethod.EditorInfo;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;
import merchantserver.StoreHandlers;

import static org.junit.Assert.assertEquals;

public class CustomerMagActivityTest extends Harness {
    @Test
    public void customersStatsSearchSortAndPayments() throws Exception {
        String shop = openShop();
        SERVER.outside(s -> {
            JsonObject zhang = StoreHandlers.customer(s, shop, newPhone(), "张三"), li = StoreHandlers.customer(s, shop, newPhone(), "李四");
            s.addOrder("offlineOrder", payment(shop, Store.s(zhang, "selfId"), "30.00", "WX", 40));
            return s.addOrder("offlineOrder", payment(shop, Store.s(zhang, "selfId"), "20.00", "CASH", 0));
        });
        CustomerMagActivity screen = start(CustomerMagActivity.class, null);
        assertEquals("0/2", screen.tvNum.getText().toString());
        assertEquals("新客户(0%)", text(screen.mRecycel, 0, R.id.tv_mdtg));
        // The shares are out of the two customers, so each customer counted makes 50%.
        assertEquals("老客户(50%)", text(screen.mRecycel, 1, R.id.tv_mdtg));
        assertEquals("其他客户(50%)", text(screen.mRecycel, 2, R.id.tv_mdtg));
        // Before sorting, the customer with no payments is first, and the payer's 30.00 + 20.00 =
        // 50.00 shows second.
        assertEquals("李四", text(screen.mRecyclerView, 0, R.id.tv_name));
        assertEquals("¥ 50.00", text(screen.mRecyclerView, 1, R.id.tv_money));

        click(screen, R.id.bt_year);
        // answer with null confirms the period dialog without text, and the period becomes
        // yesterday.
        answer(null);
        assertEquals("昨天", screen.tvYear.getText().toString());
        assertEquals("0/2", screen.tvNum.getText().toString());
        // Sorting by amount moves the 50.00 payer to the top.
        click(screen, R.id.bt_money);
        assertEquals("张三", text(screen.mRecyclerView, 0, R.id.tv_name));
        screen.etSearchView.setText("李");
        // The search runs through the keyboard action rather than a button, and settle waits for
        // the reload.
        screen.etSearchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, dataSize(screen.mRecyclerView));
        assertEquals("李四", text(screen.mRecyclerView, 0, R.id.tv_name));
        click(screen, R.id.bt_member);
        // Adding the member filter on top of the search leaves no rows.
        assertEquals(0, dataSize(screen.mRecyclerView));

        screen.etSearchView.setText("张");
        // A second member-filter click, with the search now for 张, gives a row 0 to open.
        click(screen, R.id.bt_member);
        row(screen.mRecyclerView, 0).performClick();
        CustomerInfoActivity info = start(CustomerInfoActivity.class, next(screen));
        // Row 4 of the details is the order amount, the same 50.00 total.
        assertEquals("下单金额", text(info.mRecyclerView, 4, R.id.tv_title));
        assertEquals("50.00", text(info.mRecyclerView, 4, R.id.tv_state));
        row(info.mRecyclerView, 4).performClick();
        CustomerConsumeActivity paid = start(CustomerConsumeActivity.class, next(info));
        assertEquals(2, dataSize(paid.recyclerView));
        // Newest payment first: today's cash 20.00, then the 30.00 from forty days ago, both shown
        // as debits.
        assertEquals("现金", text(paid.recyclerView, 0, R.id.tv_name));
        assertEquals("-¥20.00", text(paid.recyclerView, 0, R.id.tv_money));
        assertEquals("-¥30.00", text(paid.recyclerView, 1, R.id.tv_money));
    }
}
