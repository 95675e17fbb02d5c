/*
 * Runs the online booking screen over three seeded orders, two RESERVE and one DELIVERY. The
 * delivery order is accepted, then finished into SUCCESS. The 12:00 table is accepted into
 * CONFIRM. The remaining paid order, for four diners, is opened in detail, where its phone link
 * and refund are checked. Each transition is checked both in the tab lists and in the order's
 * reserveStatus on the server.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnlineBookActivityTest extends Legacy {

    /** The list of the tab that lists orders of that status. */
    private static RecyclerView list(OnlineBookActivity a, String status) {
        // Each tab fragment carries its status in the reserveStatus argument. An unknown status
        // fails with that status as the error message.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (status.equals(f.getArguments().getString("reserveStatus")))
                return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError(status);
    }

    /** The rows of the tab that lists orders of that status. */
    private static View[] tab(OnlineBookActivity a, String status) {
        return rows(list(a, status));
    }

    @Test
    public void onlineBookingOrdersAcceptFinishAndRefund() throws Exception {
        openShop();
        shop("reserve", true);
        String dine = order("reserveOrder", "{offlineType:'RESERVE', phoneNum:'13800001111', dinerNum:4, dineAt:'18:00', totalMoney:'60'}");
        String deliver = order("reserveOrder", "{offlineType:'DELIVERY', phoneNum:'13800002222', totalMoney:'30',"
                + " address:{name:'张三', phoneNum:'13800002222', addressDetail:'幸福路1号'}}");
        String table = order("reserveOrder", "{offlineType:'RESERVE', phoneNum:'13800003333', dinerNum:2, dineAt:'12:00', totalMoney:'40'}");
        Host h = tapHome(R.id.llDishOnlineBookView);
        OnlineBookActivity a = start(OnlineBookActivity.class, next(h));
        assertEquals(3, tab(a, "ALL").length);
        // The delivery row is found by its time line showing the 送货 (delivery) text, since that
        // same view shows the address instead of a dining time.
        View delivery = rowShowing(list(a, "PAY_SUCCESS"), R.id.dinerTimeView, "送货");
        assertEquals("送货地址：幸福路1号", text(delivery, R.id.dinerTimeView));
        tap(delivery.findViewById(R.id.confirmReceiptView));
        assertEquals("接单成功", toast());
        View accepted = tab(a, "CONFIRM")[0];
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.finishView).getVisibility());
        tap(accepted.findViewById(R.id.finishView));
        assertEquals("提交成功", toast());
        assertEquals(1, tab(a, "SUCCESS").length);
        assertEquals("SUCCESS", field("reserveOrder", deliver, "reserveStatus"));
        // The two RESERVE rows are told apart by the dining time shown, so the 12:00 one is
        // accepted.
        tap(rowShowing(list(a, "PAY_SUCCESS"), R.id.dinerTimeView, "用餐时间：12:00").findViewById(R.id.confirmReceiptView));
        assertEquals("接单成功", toast());
        // CONFIRM again holds just one order, because the delivery order has already moved on to
        // SUCCESS.
        assertEquals(1, tab(a, "CONFIRM").length);
        assertEquals("CONFIRM", field("reserveOrder", table, "reserveStatus"));

        // Only the 18:00 order for four diners is still in PAY_SUCCESS, so row 0 is that order.
        tab(a, "PAY_SUCCESS")[0].performClick();
        OnlineBookDetailActivity d = start(OnlineBookDetailActivity.class, next(a));
        assertEquals("用餐人数：4人", text(d, R.id.dinerNumView));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llConfirmReceiptView).getVisibility());
        click(d, R.id.llPhoneView);
        // Tapping the phone row starts an intent for the tel: URI of the diner's number.
        assertEquals("tel:13800001111", next(d).getDataString());
        click(d, R.id.refundView);
        assertEquals("退款申请成功", toast());
        assertTrue(d.isFinishing());
        // Refund finishes the detail screen, sets the order to REFUND on the server and empties
        // the PAY_SUCCESS tab.
        assertEquals("REFUND", field("reserveOrder", dine, "reserveStatus"));
        assertEquals(0, tab(a, "PAY_SUCCESS").length);
    }
}
