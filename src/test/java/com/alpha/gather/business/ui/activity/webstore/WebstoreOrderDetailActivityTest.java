package com.alpha.gather.business.ui.activity.webstore;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** The row of the list page whose receiver is that name. */
    private static View row(FragmentPagerAdapter pages, int page, String name) {
        for (View r : rows(pages.getItem(page).getView().findViewById(R.id.recyclerView)))
            if (text(r, R.id.orderidView).equals("收货人：" + name)) return r;
        throw new AssertionError("no row of " + name);
    }

    private WebstoreOrderDetailActivity open(String id) {
        return start(WebstoreOrderDetailActivity.class,
                new Intent().putExtra("onlineMerchantId", shopId).putExtra("userType", "merchant").putExtra("id", id));
    }

    /** Taps a control, then 确定 in the ConfirmDialog it opens. */
    private static void confirm(android.app.Activity a, int id) {
        click(a, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        settle();
    }

    private String state(String id) {
        return field("onlineOrder", id, "orderType");
    }

    @Test
    public void handleAfterSalesOnTheDetail() throws Exception {
        openWebStore();
        String ret = webOrder("NO_RECEIPT"), change = webOrder("NO_RECEIPT"), settle = webOrder("NO_RECEIPT");
        String back = webOrder("NO_CONFIRM_RETURN"), forced = webOrder("NO_CHANGE");
        WebstoreOrderDetailActivity d = open(ret);
        assertEquals(View.VISIBLE, d.findViewById(R.id.lin_wuliu).getVisibility());
        confirm(d, R.id.agreeReturnView);
        assertEquals("NO_RETURN", state(ret));
        assertTrue(d.isFinishing());
        confirm(open(change), R.id.agreeExchangeView);
        assertEquals("NO_CHANGE", state(change));
        confirm(open(settle), R.id.jiesuanView);
        assertEquals("FINISHED", state(settle));

        d = open(back);
        assertEquals("退货结算", text(d, R.id.confirmView));
        assertEquals(View.GONE, d.findViewById(R.id.llNoReceiptView).getVisibility());
        confirm(d, R.id.confirmView);
        assertEquals("确认退货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("FINISHED", state(back));
        d = open(forced);
        assertEquals("强制确认收货", text(d, R.id.confirmView));
        confirm(d, R.id.confirmView);
        assertEquals("FINISHED", state(forced));

        d = open(forced);
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        click(d, R.id.bt_copy_address);
        assertEquals("甲 13800003333 一路1号", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(d, R.id.orderNumView);
        assertEquals("WNO_CHANGE", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handleAfterSalesOnTheListRows() throws Exception {
        openWebStore();
        String ret = webOrder("NO_RECEIPT", "甲"), change = webOrder("NO_RECEIPT", "乙");
        String back = webOrder("NO_CONFIRM_RETURN"), ship = webOrder("NO_DELIVERED");
        WebstoreOrderActivity list = start(WebstoreOrderActivity.class, new Intent()
                .putExtra("onlineMerchantId", shopId).putExtra("userType", "merchant"));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter();
        assertEquals("同意退货", text(row(pages, 2, "甲"), R.id.clickView));
        row(pages, 2, "甲").findViewById(R.id.clickView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        settle();
        assertEquals("NO_RETURN", state(ret));
        row(pages, 2, "乙").findViewById(R.id.clickLeftView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        settle();
        assertEquals("NO_CHANGE", state(change));

        View returned = rows(pages.getItem(4).getView().findViewById(R.id.recyclerView))[0];
        assertEquals("确认退货", text(returned, R.id.clickView));
        returned.findViewById(R.id.clickView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        settle();
        assertEquals("FINISHED", state(back));
        assertEquals(0, rows(pages.getItem(4).getView().findViewById(R.id.recyclerView)).length);

        rows(pages.getItem(1).getView().findViewById(R.id.recyclerView))[0].findViewById(R.id.clickView).performClick();
        Intent deliver = next(list);
        assertEquals(WebstoreOrderDeliverActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(ship, deliver.getStringExtra("id"));
    }
}
