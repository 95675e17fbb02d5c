package com.alpha.gather.business.ui.activity.merchant;

import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VipBusinePayActivityTest extends Harness {

    @After
    public void unpaid() {
        PayTask.setAnswer(null);
    }

    /** payType/payStatus of the merchant's VIP pay orders, oldest first. */
    private static String payOrders(String mid) {
        return SERVER.outside(st -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject o : st.where("payOrder", o -> mid.equals(Store.s(o, "merchantId"))))
                b.append(Store.s(o, "payType")).append(':').append(Store.s(o, "payStatus")).append(' ');
            return b.toString().trim();
        });
    }

    @Test
    public void payTheVipAnnualFee() throws Exception {
        long selfId = signIn(newPhone()).getSelfId();
        start(MainActivity.class, null);
        String mid = SharedPreferenceManager.getMerchantId();
        SERVER.outside(st -> {
            st.table("offlineMerchant").get(mid).addProperty("auditStatus", "AUDIT_SUCCESS");
            JsonObject paid = new JsonObject();
            paid.addProperty("kind", "VIP_OFFLINE_MERCHANT");
            paid.addProperty("merchantId", mid);
            paid.addProperty("userId", String.valueOf(selfId));
            paid.addProperty("payStatus", "PAID");
            paid.addProperty("payType", "WX");
            st.insert("payOrder", "id", paid).addProperty("_createTime", System.currentTimeMillis() - 400 * 86400000L);
            return null;
        });
        MainActivity main = start(MainActivity.class, null);
        assertEquals("您的年费已到期", ((TextView) main.findViewById(R.id.tv_vip_title)).getText().toString());
        click(main, R.id.bt_pay);
        Intent toPay = next(main);
        VipBusinePayActivity pay = start(VipBusinePayActivity.class, toPay);
        assertEquals("¥99.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        click(pay, R.id.bt_pay);
        assertEquals("WX:PAID WX:NO_PAID", payOrders(mid));
        assertNull(next(pay));
        App.getContext().onPayResult(-2); // what WXPayEntryActivity hands on when WeChat answers "cancelled"
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.rb_appliy);
        ShadowToast.reset();
        click(pay, R.id.bt_pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(next(pay));

        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        click(pay, R.id.bt_pay);
        assertEquals("WX:PAID WX:NO_PAID ALI:NO_PAID ALI:NO_PAID", payOrders(mid));
        Intent done = next(pay);
        assertEquals(VipPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        VipPaySuccessActivity success = start(VipPaySuccessActivity.class, done);
        assertEquals("¥99.00", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
        click(success, R.id.bt_know);
        assertEquals(StoreBaseMsgActivity.class.getName(), next(success).getComponent().getClassName());
    }
}
