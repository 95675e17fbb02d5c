/*
 * Drives the merchant order screens against the in-process server, first with shop deposits
 * switched on and then with them switched off. With deposits on, the test checks the list totals,
 * filters by pay type and refund state, and refunds a deposit from the detail screen minus the
 * extra spending. With deposits off, home opens the plain order list, which is filtered by a
 * picked date before one order's detail is checked. Shop settings and orders are written through
 * the harness before each screen is opened, so every screen starts from the state the asserts
 * expect.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.OrderDetailActivity;
import com.alpha.gather.business.ui.activity.OrderListActivity;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class OrderListDepositActivityTest extends Legacy {

    /**
     * Taps the home order entry and starts the given activity class with the intent home sent, so
     * one path serves both the deposit list and the plain list.
     */
    private <T extends android.app.Activity> T openOrders(Class<T> screen) {
        Host h = tapHome(R.id.llOrderView);
        return start(screen, next(h));
    }

    @Test
    public void offlineOrdersWithPledgeRefundAndDetail() throws Exception {
        openShop();
        shop("pledge", true);
        shop("pointRate", 5);
        // The id is kept because later steps read this order's refund fields and open its detail
        // screen.
        String paid = order("offlineOrder", "{username:'张三', phoneNum:'13800001111', totalMoney:'30', payType:'WX', pledge:'50', pledgeStatus:'PAID'}");
        order("offlineOrder", "{username:'李四', totalMoney:'20', payType:'ALI'}");
        OrderListDepositActivity list = openOrders(OrderListDepositActivity.class);
        // The two orders total 30 + 20 = 50.00, and the one paid deposit of 50 gives the deposit
        // total.
        assertEquals("50.00", text(list, R.id.totalMoneyView));
        assertEquals("50.00", text(list, R.id.pledgeTextView));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows are read from position 1, matching the one extra adapter item subtracted from the
        // item count further down.
        click(list, R.id.alipayPayType);
        assertEquals("李四", text(rows, 1, R.id.nameView));
        assertEquals("20.00", text(list, R.id.totalMoneyView));
        click(list, R.id.allPayType);
        click(list, R.id.noRefundCheckView);
        View row = row(rows, 1);
        assertEquals("张三", text(row, R.id.nameView));
        row.performClick();
        OrderDepositDetailActivity detail = start(OrderDepositDetailActivity.class, next(list));
        type(detail, R.id.extraConsumptView, "12.5");
        // The refund on the button is the 50 deposit minus the 12.5 extra spending, 50 − 12.5 =
        // 37.50.
        assertEquals("退回押金（¥37.50）", text(detail, R.id.refundView));
        click(detail, R.id.refundView);
        // The refund request is sent only after the confirm dialog's positive button is pressed.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("申请退回押金成功", toast());
        assertEquals("37.50", field("offlineOrder", paid, "refundPledge"));
        assertEquals("REFUNDED", field("offlineOrder", paid, "pledgeStatus"));

        shop("pledge", false);
        // The new 15 order is left out of the default view, so the total stays 50.00 and the list
        // still holds two orders.
        SERVER.outside(s -> s.addOrder("offlineOrder", payment(shopId, null, "15", "WX", 3)));
        OrderListActivity plain = openOrders(OrderListActivity.class);
        assertEquals("50.00", text(plain, R.id.totalMoneyView));
        assertEquals(2, ((RecyclerView) plain.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);
        click(plain, R.id.llPickDateView);
        Calendar day = Calendar.getInstance();
        // Picking the day three days back is expected to show only the 15 order added above.
        day.add(Calendar.DAY_OF_MONTH, -3);
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        pick.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(pick.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("15.00", text(plain, R.id.totalMoneyView));

        // Signs in again with the phone number already stored on the device before the order
        // detail is opened by id.
        signIn(SharedPreferenceManager.getUser().getPhoneNum());
        OrderDetailActivity info = start(OrderDetailActivity.class, new Intent().putExtra("id", paid));
        assertEquals(paid, text(info, R.id.orderidView));
        // The point rate of 5 set on the shop shows as a percentage.
        assertEquals("5%", text(info, R.id.pointRateView));
        assertEquals("13800001111", text(info, R.id.merchantPhoneView));
    }
}
