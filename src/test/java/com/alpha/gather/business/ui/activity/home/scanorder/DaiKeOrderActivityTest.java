/*
 * Tests taking an order on a guest's behalf. The first test covers choosing a table and headcount,
 * a plain dish and a sized dish, the cart popup, and the confirm screen, where the headcount is
 * changed and a remark added. The server's first round for the table must then hold these values.
 * The second test shows that a table with an unpaid order is disabled, so no next screen opens.
 * The third adds a dish to an open order, which the server keeps as round 2 under the same order
 * number.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.order.DianCanFragment;
import com.donkingliang.labels.LabelsView;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DaiKeOrderActivityTest extends DineIn {

    @Test
    public void takeAnOrderForAGuest() throws Exception {
        owner();
        String a1 = desk("A1", "4");
        dish("面食", "牛肉面", "12.00", null);
        dish("饮品", "奶茶", "10.00", "{\"大杯\":\"15.00\",\"小杯\":\"10.00\"}");
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        fragment(mag, DianCanFragment.class).getView().findViewById(R.id.bt_add).performClick();

        // table and headcount
        ChoicePeoNumActivity peo = start(ChoicePeoNumActivity.class, next(mag));
        assertEquals("A1", ((TextView) ((LabelsView) peo.findViewById(R.id.labels)).getChildAt(0)).getText().toString());
        // Row 2 is three people, as the confirm screen later shows in tv_people.
        row(peo.findViewById(R.id.mRecycel), 2).performClick();
        click(peo, R.id.bt_add);
        Intent i = next(peo);
        assertEquals(DaiKeOrderActivity.class.getName(), i.getComponent().getClassName());

        // two noodles, one large milk tea
        DaiKeOrderActivity order = start(DaiKeOrderActivity.class, i);
        assertEquals("面食", text(order, R.id.tv_title));
        View noodles = dishRow(order, 0);
        tap(noodles.findViewById(R.id.iv_add));
        tap(noodles.findViewById(R.id.iv_add));
        // Two noodles at 12.00 each make 24.00.
        assertEquals("¥24.00", text(order, R.id.shopCartMoneyView));
        ListView cats = order.findViewById(R.id.mListView);
        // Switches to the second category, the drinks, which dishRow then reads as the shown
        // category.
        cats.performItemClick(null, 1, 1);
        tap(dishRow(order, 0).findViewById(R.id.bt_space));
        // The sized drink opens a dialog, and its plus button adds the 15.00 size, so the total
        // becomes 24.00 + 15.00 = 39.00 over 3 items.
        tap(dialog(R.id.iv_add));
        assertEquals("3", text(order, R.id.tv_car_dot));
        assertEquals("¥39.00", text(order, R.id.shopCartMoneyView));

        // one noodle less through the cart popup
        click(order, R.id.llSettleView);
        RecyclerView cart = order.shopCartPopupView.findViewById(R.id.recyclerView);
        assertEquals(2, cart.getAdapter().getItemCount());
        // The first cart row is the noodles, and taking one away leaves 12.00 + 15.00 = 27.00.
        tap(row(cart, 0).findViewById(R.id.iv_reduce));
        assertEquals("¥27.00", text(order, R.id.shopCartMoneyView));

        // confirm: change the headcount to 2, add a remark, submit
        click(order, R.id.settleView);
        DianCanSureActivity sure = start(DianCanSureActivity.class, next(order));
        assertEquals("共计2个", text(sure, R.id.tv_num));
        // The headcount chosen at the start, 3, carries over to the confirm screen.
        assertEquals("3", text(sure, R.id.tv_people));
        click(sure, R.id.bt_choice_peo);
        ChoicePeoNumActivity seats = start(ChoicePeoNumActivity.class, next(sure));
        // Row 1 is two people, and the confirm screen must show 2 once the picker closes.
        tap(row(seats.findViewById(R.id.mRecycel), 1));
        assertTrue(seats.isFinishing());
        assertEquals("2", text(sure, R.id.tv_people));
        type(sure, R.id.et_info, "少辣");
        click(sure, R.id.settleView);
        assertEquals("1", dialogText(R.id.tv_info));
        tap(dialog(R.id.bt_cancel));
        // Cancelling the dialog still completes the order: all three screens finish and the server
        // holds the round checked next.
        assertTrue(sure.isFinishing() && order.isFinishing() && peo.isFinishing());
        JsonObject round = round(a1, 1);
        // Joins seat count, remark and the number of item lines into one string so a single assert
        // checks all three: 2 people, the remark, 2 lines.
        assertEquals("2/少辣/2", Store.s(round, "seatNum") + "/" + Store.s(round, "remark") + "/" + round.getAsJsonArray("items").size());
    }

    @Test
    public void aBusyTableTakesNoNewOrder() throws Exception {
        owner();
        order(desk("A1", "4"), "2", dish("面食", "牛肉面", "12.00", null), "", "1");
        Intent i = new Intent().putExtra("jia", "jia");
        ChoicePeoNumActivity peo = start(ChoicePeoNumActivity.class, i);
        // A1 already has an unpaid order from above, so its label is disabled and no table can be
        // picked.
        assertFalse(((LabelsView) peo.findViewById(R.id.labels)).getChildAt(0).isEnabled());
        click(peo, R.id.bt_add);
        assertEquals("请选择就餐人数", toast());
        // Without a headcount the picker opens no further screen.
        assertNull(next(peo));
    }

    @Test
    public void addDishesToAnOpenOrder() throws Exception {
        owner();
        String a1 = desk("A1", "4"), noodles = dish("面食", "牛肉面", "12.00", null);
        String on = order(a1, "2", noodles, "", "1");
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        RecyclerView orders = fragment(mag, DianCanFragment.class).getView().findViewById(R.id.recyclerView);
        row(orders, 0).findViewById(R.id.bt_add_cai).performClick();
        Intent i = next(mag);
        // The add-dish button passes the open order's number as "onum".
        assertEquals(on, i.getStringExtra("onum"));
        DaiKeOrderActivity order = start(DaiKeOrderActivity.class, i);
        // One noodle added to the one already ordered, so the confirm screen's 24.00 is 2 × 12.00,
        // the whole order.
        tap(dishRow(order, 0).findViewById(R.id.iv_add));
        click(order, R.id.settleView);
        DianCanSureActivity sure = start(DianCanSureActivity.class, next(order));
        assertEquals("增加人数", text(sure, R.id.tv_add_title));
        // When dishes are added to an open order, the extra headcount starts at 0 under the 增加人数
        // title.
        assertEquals("0", text(sure, R.id.tv_people));
        assertEquals("¥24.00", text(sure, R.id.tv_money));
        click(sure, R.id.settleView);
        tap(dialog(R.id.bt_cancel));
        assertTrue(sure.isFinishing() && order.isFinishing());
        // The added dishes form round 2 of the same order, not a new order.
        assertEquals(on, Store.s(round(a1, 2), "orderNum"));
        // The order list uses a full-width yen sign, unlike the cart's ¥.
        assertEquals("￥24.00", text(row(orders, 0), R.id.tv_money));
    }

    /** The menu row at the position in the shown category. */
    private static View dishRow(DaiKeOrderActivity a, int position) {
        ListView list = a.findViewById(R.id.list);
        // Row 0 of the outer list holds the shown category's dishes. Views are built directly from
        // the adapters, so each call reflects the current data rather than a row attached on
        // screen.
        ListView inner = list.getAdapter().getView(0, null, list).findViewById(R.id.mRecycle);
        return inner.getAdapter().getView(position, null, inner);
    }
}
