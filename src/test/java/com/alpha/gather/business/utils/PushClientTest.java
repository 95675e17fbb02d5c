/*
 * Checks that dine-in orders pushed while ScanOrderMagActivity is open are listed and marked
 * received on the server. The first round arrives with printing off, so it is listed but not
 * printed. After a printer is set up, the next round is also printed as an order slip.
 */
package com.alpha.gather.business.utils;

import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.scanorder.DineIn;
import com.alpha.gather.business.ui.activity.home.scanorder.ScanOrderMagActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushClientTest extends DineIn {

    @Test
    public void pushedOrderItemsAreListedAndPrinted() throws Exception {
        owner();
        String a1 = desk("A1", "4"), b2 = desk("B2", "4"), noodles = dish("面食", "牛肉面", "12.00", null);
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        RecyclerView board = prepBoard(mag).getView().findViewById(R.id.recyclerView);
        // Orders are placed only after the server counts one board for this shop; the list starts
        // empty.
        await(() -> SERVER.boards(shopId) == 1);
        assertEquals(0, board.getAdapter().getItemCount());

        // printing off: the pushed round is listed and acknowledged
        order(a1, "2", noodles, "", "1");
        // With printing off, the screen shows the toast 请开起打印 instead of printing, yet the round
        // is still listed and received.
        await(() -> "请开起打印".equals(toast()));
        settle();
        assertEquals(1, board.getAdapter().getItemCount());
        assertTrue(round(a1, 1).get("_received").getAsBoolean());

        // printing on with a printer: the next round is printed
        printer(mag);
        order(b2, "3", noodles, "", "3");
        await(() -> board.getAdapter().getItemCount() == 2);
        // The slip must name the order-slip title, table B2, the dish and its quantity 3.
        String receipt = printed();
        assertTrue(receipt, receipt.contains("点菜单") && receipt.contains("桌号：B2") && receipt.contains("牛肉面") && receipt.contains("x3"));
        assertTrue(round(b2, 1).get("_received").getAsBoolean());
    }
}
