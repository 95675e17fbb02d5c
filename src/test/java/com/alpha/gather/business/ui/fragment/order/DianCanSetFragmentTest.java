/*
 * Exercises the table-setting tab of the scan-order management screen against seeded tables A1 (4
 * seats) and B2 (6 seats). The test first saves a seat fee, checking that an empty fee is refused
 * and that the typed value reaches the stored deskSetting. It then opens a table's QR code from
 * its row, deletes A1 after a confirmation, and tries the share action. The one row reference
 * taken at the start is reused for the QR tap and the delete tap, so both act on A1.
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

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DianCanSetFragmentTest extends DineIn {

    @Test
    public void seatFeeTableListDeleteQrAndShare() throws Exception {
        owner();
        String a1 = desk("A1", "4");
        desk("B2", "6");
        ScanOrderMagActivity a = start(ScanOrderMagActivity.class, null);
        View f = fragment(a, DianCanSetFragment.class).getView();
        RecyclerView list = f.findViewById(R.id.mRecycel);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("A1(4人)", text(row, R.id.tv_num));
        assertEquals("大厅", text(row, R.id.tv_area));

        // seat fee on, per person, 5 yuan
        tap(f.findViewById(R.id.rb_can));
        tap(f.findViewById(R.id.rb_pay_no));
        // An empty fee must be refused with a toast before any save. This is why the field is
        // cleared first.
        type(f, R.id.et_can_wei_fei, "");
        click(a, R.id.bt_right);
        assertEquals("请输入餐位费", toast());
        type(f, R.id.et_can_wei_fei, "5");
        click(a, R.id.bt_right);
        assertEquals("保存成功", toast());
        // With rb_can and rb_pay_no selected and 5 typed, the stored setting reads
        // 5.00/PERSON/PAY_ADVANCE. The whole number comes back with two decimals.
        assertEquals("5.00/PERSON/PAY_ADVANCE", SERVER.outside(s -> {
            com.google.gson.JsonObject c = s.table("deskSetting").get(shopId);
            return Store.s(c, "seatPrice") + "/" + Store.s(c, "seatPayUnit") + "/" + Store.s(c, "seatPayType");
        }));

        // a row opens the table's QR code
        row.performClick();
        Intent qr = next(a);
        assertEquals(OrderQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        OrderQrCodeActivity q = start(OrderQrCodeActivity.class, qr);
        assertEquals("A1", text(q, R.id.tv_num));
        // The table screen shows its code in iv_qrcode. The pay flow in the order-list test uses
        // iv_qrcode_two.
        ImageView code = q.findViewById(R.id.iv_qrcode);
        assertTrue(code.isShown() && code.getDrawable() instanceof BitmapDrawable);

        // delete A1 after confirming
        row.findViewById(R.id.iv_del).performClick();
        // Confirms the delete dialog. The list then drops to one row and the desk record is gone
        // from the store.
        answer(null);
        assertEquals("删除成功", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(SERVER.outside(s -> s.table("desk").get(a1)));

        // share the table-QR list: WeChat is an outside app, not installed here
        tap(f.findViewById(R.id.bt_share));
        // Choosing an entry in the share wheel tries to open WeChat. No such app exists in the
        // test device, so only the toast can be checked.
        dialog(R.id.mWheelView).performClick();
        assertEquals("您还未安装微信客户端", toast());
    }
}
