/*
 * Tests the after-sales actions on a web store order, once from the detail page and once from the
 * list rows. Each action is confirmed in its dialog and checked by reading orderType on the
 * server. The transitions are NO_RECEIPT to NO_RETURN (agree to return), NO_RECEIPT to NO_CHANGE
 * (agree to exchange) and NO_RECEIPT to FINISHED (settle). A NO_CONFIRM_RETURN order and a
 * NO_CHANGE order both end as FINISHED. webOrder sets orderNum to "W" plus the type, so copying
 * the number of a NO_CHANGE order gives WNO_CHANGE.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebstoreOrderDetailActivityTest extends OrderCase {

    private String webOrder(String type) {
        return webOrder(type, "甲");
    }

    private String webOrder(String type, String name) {
        return order("onlineOrder", "{orderType:'" + type + "', orderNum:'W" + type + "', totalMoney:'20',"
                + " address:{name:'" + name + "', phoneNum:'13800003333', addressDetail:'一路1号'}}");
    }

    private WebstoreOrderDetailActivity open(String id) {
        return start(WebstoreOrderDetailActivity.class,
                new Intent().putExtra("onlineMerchantId", shopId).putExtra("userType", "merchant").putExtra("id", id));
    }

    /** Taps a control, then 确定 in the ConfirmDialog it opens. */
    private static void confirm(android.app.Activity a, int id) {
        click(a, id);
        // dialog looks up the button in the dialog the click opened.
        tap(dialog(R.id.confirmView));
    }

    private String state(String id) {
        return field("onlineOrder", id, "orderType");
    }

    @Test
    public void handleAfterSalesOnTheDetail() throws Exception {
        openWebStore();
        // Each action moves its order out of NO_RECEIPT, so every action gets its own order.
        String ret = webOrder("NO_RECEIPT"), change = webOrder("NO_RECEIPT"), settle = webOrder("NO_RECEIPT");
        String back = webOrder("NO_CONFIRM_RETURN"), forced = webOrder("NO_CHANGE");
        WebstoreOrderDetailActivity d = open(ret);
        assertEquals(View.VISIBLE, d.findViewById(R.id.lin_wuliu).getVisibility());
        confirm(d, R.id.agreeReturnView);
        assertEquals("NO_RETURN", state(ret));
        // The detail closes after a confirmed action.
        assertTrue(d.isFinishing());
        confirm(open(change), R.id.agreeExchangeView);
        assertEquals("NO_CHANGE", state(change));
        confirm(open(settle), R.id.jiesuanView);
        assertEquals("FINISHED", state(settle));

        d = open(back);
        assertEquals("退货结算", text(d, R.id.confirmView));
        // For a return awaiting settlement, the no-receipt actions are hidden and the main button
        // settles it.
        assertEquals(View.GONE, d.findViewById(R.id.llNoReceiptView).getVisibility());
        confirm(d, R.id.confirmView);
        assertEquals("确认退货成功", toast());
        assertEquals("FINISHED", state(back));
        d = open(forced);
        assertEquals("强制确认收货", text(d, R.id.confirmView));
        confirm(d, R.id.confirmView);
        assertEquals("FINISHED", state(forced));

        // The finished order is opened again to test copying, which still works after the state
        // change.
        d = open(forced);
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        click(d, R.id.bt_copy_address);
        // The address copy joins name, phone and address with single spaces.
        assertEquals("甲 13800003333 一路1号", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(d, R.id.orderNumView);
        assertEquals("WNO_CHANGE", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void handleAfterSalesOnTheListRows() throws Exception {
        openWebStore();
        String ret = webOrder("NO_RECEIPT", "甲"), change = webOrder("NO_RECEIPT", "乙");
        String back = webOrder("NO_CONFIRM_RETURN"), ship = webOrder("NO_DELIVERED");
        WebstoreOrderActivity list = start(WebstoreOrderActivity.class, new Intent()
                .putExtra("onlineMerchantId", shopId).putExtra("userType", "merchant"));
        // Both NO_RECEIPT orders sit in tab 2 in no guaranteed order, so rows are found by their
        // receiver line.
        View first = rowShowing(statusList(list, 2), R.id.orderidView, "收货人：甲");
        assertEquals("同意退货", text(first, R.id.clickView));
        first.findViewById(R.id.clickView).performClick();
        tap(dialog(R.id.confirmView));
        assertEquals("NO_RETURN", state(ret));
        // The left button on the same kind of row agrees to an exchange.
        rowShowing(statusList(list, 2), R.id.orderidView, "收货人：乙").findViewById(R.id.clickLeftView).performClick();
        tap(dialog(R.id.confirmView));
        assertEquals("NO_CHANGE", state(change));

        View returned = row(statusList(list, 4), 0);
        assertEquals("确认退货", text(returned, R.id.clickView));
        returned.findViewById(R.id.clickView).performClick();
        tap(dialog(R.id.confirmView));
        assertEquals("FINISHED", state(back));
        // The settled return leaves tab 4, so the list refreshes after the action.
        assertEquals(0, rows(statusList(list, 4)).length);

        row(statusList(list, 1), 0).findViewById(R.id.clickView).performClick();
        // A row in tab 1 ships its order: its button starts the deliver screen with that order's
        // id.
        Intent deliver = next(list);
        assertEquals(WebstoreOrderDeliverActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(ship, deliver.getStringExtra("id"));
    }
}
