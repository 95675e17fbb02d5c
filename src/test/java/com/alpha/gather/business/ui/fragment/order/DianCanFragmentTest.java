/*
 * Drives the dine-in order list on the scan-order management screen from start to finish. It seeds
 * an owner, one 12.00 dish and orders for tables A1 and B2. It collects cash for A1 through the
 * pay-QR screen and cancels B2 after a warning dialog. It then checks that a later C3 order
 * appears once the tab is left and selected again. Each UI step is checked twice: on the row as
 * shown, and in the stored order through status.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.scanorder.DineIn;
import com.alpha.gather.business.ui.activity.home.scanorder.OrderQrCodeActivity;
import com.alpha.gather.business.ui.activity.home.scanorder.ScanOrderMagActivity;

import org.junit.Test;
import android.support.v4.view.ViewPager;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DianCanFragmentTest extends DineIn {

    @Test
    public void dineInOrdersCollectCashAndCancel() throws Exception {
        owner();
        String noodles = dish("面食", "牛肉面", "12.00", null);
        // A1's expected total is ￥24.00, which is two dishes at 12.00. B2 is seeded the same way
        // with 1.
        String a1 = order(desk("A1", "4"), "2", noodles, "", "2");
        String b2 = order(desk("B2", "4"), "1", noodles, "", "1");
        ScanOrderMagActivity a = start(ScanOrderMagActivity.class, null);
        RecyclerView list = fragment(a, DianCanFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are found by their table label, not by position, because the list order is not
        // fixed by this test.
        View row = rowShowing(list, R.id.tv_zhuozi, "A1号桌");
        assertEquals("未支付", text(row, R.id.tv_state));
        // The list row uses the fullwidth ￥ while the QR screen below uses ¥. Each assertion pins
        // the symbol as that screen renders it.
        assertEquals("￥24.00", text(row, R.id.tv_money));

        // collect cash through the pay-QR screen
        row.findViewById(R.id.bt_pay).performClick();
        Intent i = next(a);
        assertEquals(OrderQrCodeActivity.class.getName(), i.getComponent().getClassName());
        OrderQrCodeActivity q = start(OrderQrCodeActivity.class, i);
        assertEquals("A1号桌", text(q, R.id.tv_zhuozi));
        assertEquals("¥24.00", text(q, R.id.tv_money));
        ImageView code = q.findViewById(R.id.iv_qrcode_two);
        assertTrue(code.isShown() && code.getDrawable() instanceof BitmapDrawable);
        click(q, R.id.bt_pay);
        answer(null);
        assertEquals("1", dialogText(R.id.tv_info));
        tap(dialog(R.id.bt_cancel));
        assertTrue(q.isFinishing());
        assertEquals("PAID", status(a1));
        // The row is looked up again after payment because the list may rebind its views when it
        // refreshes. The old reference could then show another order.
        row = rowShowing(list, R.id.tv_zhuozi, "A1号桌");
        assertEquals("已支付", text(row, R.id.tv_state));
        assertEquals(View.GONE, row.findViewById(R.id.bt_pay).getVisibility());

        // cancel the other order after the warning
        rowShowing(list, R.id.tv_zhuozi, "B2号桌").findViewById(R.id.bt_cancel).performClick();
        assertEquals("确定取消该订单吗？", dialogText(R.id.tv_info));
        answer(null);
        assertEquals("CANCEL", status(b2));
        assertEquals("已取消", text(rowShowing(list, R.id.tv_zhuozi, "B2号桌"), R.id.tv_state));

        // a new order shows, once, when the ordering tab is selected again
        order(desk("C3", "2"), "1", noodles, "", "1");
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Moving to page 2 and back to page 1 makes the ordering tab reload. settle lets the
        // reload finish before counting.
        pager.setCurrentItem(2);
        settle();
        pager.setCurrentItem(1);
        settle();
        // Exactly three entries, not four, shows that reselecting the tab replaces the list rather
        // than appending to it.
        assertEquals(3, dataSize(list));
    }

    /**
     * Reads offlineDeskStatus from the deskOrder row keyed by the order number. The read runs
     * through SERVER.outside, so it sees the state the app's calls left.
     */
    private static String status(String orderNum) {
        return SERVER.outside(s -> Store.s(s.table("deskOrder").get(orderNum), "offlineDeskStatus"));
    }
}
