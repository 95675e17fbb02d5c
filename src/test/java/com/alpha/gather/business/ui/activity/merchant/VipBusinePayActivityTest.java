/*
 * Pays the merchant's VIP annual fee, first failing with WeChat and then with Alipay, then
 * succeeding with Alipay. After each attempt the test reads the merchant's pay orders from the
 * server. The success screen shows the fee and then routes to the store profile screen.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VipBusinePayActivityTest extends Harness {

    /** payType/payStatus of the merchant's VIP pay orders, oldest first. */
    private static String payOrders(String mid) {
        // Joins each order's payType and payStatus as "type:status" pairs separated by spaces,
        // trimming the last space; with no orders the result is empty.
        return SERVER.outside(st -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject o : st.where("payOrder", o -> mid.equals(Store.s(o, "merchantId"))))
                b.append(Store.s(o, "payType")).append(':').append(Store.s(o, "payStatus")).append(' ');
            return b.toString().trim();
        });
    }

    @Test
    public void payTheVipAnnualFee() throws Exception {
        String mid = openShop();
        shop("auditStatus", "AUDIT_SUCCESS");
        vipPaid(400);
        MainActivity main = start(MainActivity.class, null);
        // The shop is audited and its VIP term is expected to have run out, so home shows the
        // expired title.
        assertEquals("您的年费已到期", text(main, R.id.tv_vip_title));
        click(main, R.id.bt_pay);
        Intent toPay = next(main);
        VipBusinePayActivity pay = start(VipBusinePayActivity.class, toPay);
        assertEquals("¥99.00", text(pay, R.id.tv_money));

        click(pay, R.id.bt_pay);
        // The WeChat tap adds one unpaid order after the already paid one, and no screen opens
        // until WeChat answers.
        assertEquals("WX:PAID WX:NO_PAID", payOrders(mid));
        assertNull(next(pay));
        // Result code −2 from WeChat is reported as a payment failure.
        wechatPayAnswers(-2);
        assertEquals("支付失败", toast());

        click(pay, R.id.rb_appliy);
        // With no Alipay answer stubbed yet, the attempt fails but still leaves an unpaid ALI
        // order, as the later list shows.
        assertEquals("支付失败", toastOf(pay, R.id.bt_pay));
        assertNull(next(pay));

        // A resultStatus of 9000 makes the Alipay task report success, so the next tap opens the
        // success screen.
        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        click(pay, R.id.bt_pay);
        assertEquals("WX:PAID WX:NO_PAID ALI:NO_PAID ALI:NO_PAID", payOrders(mid));
        Intent done = next(pay);
        assertEquals(VipPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        VipPaySuccessActivity success = start(VipPaySuccessActivity.class, done);
        assertEquals("¥99.00", text(success, R.id.tv_money));
        click(success, R.id.bt_know);
        // Closing the success screen routes on to the store profile screen.
        assertEquals(StoreBaseMsgActivity.class.getName(), route(success));
    }
}
