/*
 * Opens an order's detail from the orders tab and checks the table, unpaid state and progress. The
 * noodles are returned, and the server must then mark that item with status 2. Printing is tried
 * three times: refused while printing is off, refused with no printer connected, and finally the
 * receipt read back from the printer's socket must list the tea at 15.00 without the returned
 * noodles.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.order.DianCanFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DianCanInfoActivityTest extends DineIn {

    @Test
    public void orderDetailReturnADishAndPrintAReceipt() throws Exception {
        owner();
        String a1 = desk("A1", "4");
        // One round with two lines: two plain noodles and one large tea.
        order(a1, "2", dish("面食", "牛肉面", "12.00", null), "", "2", dish("饮品", "奶茶", "10.00", "{\"大杯\":\"15.00\"}"), "大杯", "1");
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        row(fragment(mag, DianCanFragment.class).getView().findViewById(R.id.recyclerView), 0).performClick();
        Intent i = next(mag);
        assertEquals(DianCanInfoActivity.class.getName(), i.getComponent().getClassName());
        DianCanInfoActivity a = start(DianCanInfoActivity.class, i);
        assertEquals("A1号桌", text(a, R.id.tv_zhuozi));
        assertEquals("未支付", text(a, R.id.tv_state));
        // 0/2 counts the two item lines, none of them finished yet.
        assertEquals("已完成  0/2", text(a, R.id.tv_finish));
        RecyclerView dishes = row(a.findViewById(R.id.mRecycel), 0).findViewById(R.id.mRecycle);
        View noodles = row(dishes, 0);
        assertTrue(text(noodles, R.id.tv_name).startsWith("牛肉面　x2(用户"));

        // return the noodles
        noodles.findViewById(R.id.bt_tui).performClick();
        answer(null);
        assertEquals("退菜成功", toast());
        // The list is rebuilt after the return, so the row is looked up again instead of reusing
        // the earlier view.
        dishes = row(a.findViewById(R.id.mRecycel), 0).findViewById(R.id.mRecycle);
        assertEquals("已退菜", text(row(dishes, 0), R.id.bt_tui));
        assertEquals("2", round(a1, 1).getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsString());

        // print: needs printing on and a connected printer
        click(a, R.id.bt_dayin);
        assertEquals("请开起打印", toast());
        // Turns printing on without connecting, to reach the second refusal.
        tap(prepBoard(mag).getView().findViewById(R.id.mSwitchButton));
        click(a, R.id.bt_dayin);
        assertEquals("请先连接打印机", toast());
        printer(mag);
        click(a, R.id.bt_dayin);
        String receipt = printed();
        // The 15.00 total is the tea alone, because the returned noodles drop out of both the
        // lines and the sum.
        assertTrue(receipt, receipt.contains("点菜单") && receipt.contains("桌号：A1") && receipt.contains("奶茶(大杯)") && receipt.contains("合计：￥15.00"));
        assertFalse(receipt.contains("牛肉面"));
    }
}
