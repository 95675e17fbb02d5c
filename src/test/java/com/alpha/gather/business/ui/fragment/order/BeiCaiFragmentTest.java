/*
 * Tests the prep board of the scan-order screen. One order at desk A1 has two items: two bowls of
 * noodles and one large milk tea at its option price. It shows as one card, and marking each item
 * done writes its status to the server round. Once the last item is done, the card leaves the
 * board. The print switch shows or hides the bluetooth button and sets or clears the server's
 * print user for the shop.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.scanorder.DineIn;
import com.alpha.gather.business.ui.activity.home.scanorder.ScanOrderMagActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BeiCaiFragmentTest extends DineIn {

    @Test
    public void prepBoardMarkItemsDoneAndTogglePrinting() throws Exception {
        owner();
        String a1 = desk("A1", "4");
        // The item rows are noodles with no option and a count of 2, then milk tea with the 大杯
        // option at 15.00 and a count of 1.
        order(a1, "2", dish("面食", "牛肉面", "12.00", null), "", "2", dish("饮品", "奶茶", "10.00", "{\"大杯\":\"15.00\"}"), "大杯", "1");
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        View f = prepBoard(mag).getView();
        // With no printer connected, the board shows the connection failure and hides the
        // bluetooth button.
        assertEquals("打印机连接失败", text(f, R.id.tv_lj));
        assertEquals(View.GONE, f.findViewById(R.id.bt_bluetooth).getVisibility());
        RecyclerView board = f.findViewById(R.id.recyclerView);
        View card = row(board, 0);
        assertEquals("A1号桌(编号1)", text(card, R.id.tv_num));
        // The finished count is per item, not per portion: two items make 0/2 even though the
        // noodles count is 2.
        assertEquals("已完成　0/2", text(card, R.id.tv_finish));
        RecyclerView items = card.findViewById(R.id.mRecycel);
        assertEquals("牛肉面", text(row(items, 0), R.id.tv_title));
        assertEquals("2", text(row(items, 0), R.id.tv_dot));
        assertEquals("大杯", text(row(items, 1), R.id.tv_dec));

        // the noodles are cooked
        tap(row(items, 0).findViewById(R.id.bt_finish));
        // The first item of the desk's first round now has status "1" on the server.
        assertEquals("1", round(a1, 1).getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsString());
        // The card is fetched again because the board rebinds its rows after the change.
        card = row(board, 0);
        assertEquals("已完成　1/2", text(card, R.id.tv_finish));
        assertEquals("已完成", text(row(card.findViewById(R.id.mRecycel), 0), R.id.bt_finish));
        // the last item done: the round leaves the board
        tap(row(card.findViewById(R.id.mRecycel), 1).findViewById(R.id.bt_finish));
        // With every item done, the round is dropped and the board is empty.
        assertEquals(0, board.getAdapter().getItemCount());

        // auto-printing on and off
        View print = f.findViewById(R.id.mSwitchButton);
        tap(print);
        assertEquals(View.VISIBLE, f.findViewById(R.id.bt_bluetooth).getVisibility());
        // Turning printing on stores the signed-in user's id as the shop's print user; turning it
        // off clears it.
        assertEquals(String.valueOf(SharedPreferenceManager.getUser().getSelfId()), printUser());
        tap(print);
        assertEquals(View.GONE, f.findViewById(R.id.bt_bluetooth).getVisibility());
        assertNull(printUser());
    }

    private String printUser() {
        // This reads _printUserId from the shop's deskSetting record, and the last check expects
        // null once printing is off.
        return SERVER.outside(s -> Store.s(s.table("deskSetting").get(shopId), "_printUserId"));
    }
}
