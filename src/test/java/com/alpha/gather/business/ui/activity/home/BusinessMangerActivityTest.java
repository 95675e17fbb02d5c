/*
 * Drives the trading-area screen end to end. The backend store is seeded with a flagged user, a
 * quota of 5 and one paid order at a merchant that user referred. The test then checks the
 * counters, the merchant row and its detail page, the share dialog and the fee payment. The fee
 * payment runs twice on one pay screen: first with the default answer, which fails, then with
 * PayTask answering status 9000.
 */
package com.alpha.gather.business.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.alpha.gather.business.R;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class BusinessMangerActivityTest extends PromoBase {

    /**
     * Counts the store's payOrder rows of kind TRADING_AREA for the user; userId is compared as a
     * string, so id 42 matches "42".
     */
    private static int feeOrders(long id) {
        return SERVER.outside(st -> st.where("payOrder", o -> "TRADING_AREA".equals(o.get("kind").getAsString())
                && String.valueOf(id).equals(o.get("userId").getAsString())).size());
    }

    @Test
    public void circleMerchantsShareStatsAndPayTheFee() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        SERVER.outside(st -> {
            st.user(id).addProperty("_tradingArea", true);
            st.user(id).addProperty("_merchantQuota", 5);
            return st.addOrder("offlineOrder", payment(referredMerchant(st, id, "甲店", true).get("id").getAsString(), "1", "88.00", "WX", 0));
        });
        BusinessMangerActivity circle = start(BusinessMangerActivity.class, null);
        assertEquals("1", text(circle, R.id.tv_num));
        // The expected 4 matches the seeded quota of 5 less the one merchant counted in tv_num.
        assertEquals("4", text(circle, R.id.tv_yuxia_num));
        RecyclerView list = circle.findViewById(R.id.recyclerView);
        tapRow(list, 0);
        assertEquals("甲店", text(list, R.id.tv_name));
        assertEquals("88.00", text(list, R.id.tv_totla_num));
        // The detail screen starts from the intent that the row tap queued, so it has to come
        // after tapRow.
        CircleMerchantDetailActivity detail = start(CircleMerchantDetailActivity.class, next(circle));
        assertEquals("甲店", text(detail, R.id.merchantNameView));
        assertEquals("88.00", text(detail, R.id.todayOrderMoneyView));
        assertEquals("1", text(detail, R.id.todayOrderNumView));

        click(circle, R.id.bt_right);
        dialog(R.id.mWheelView).performClick();
        // The pick in the share dialog reaches WeChat, which is absent here, so only the
        // not-installed toast shows.
        assertEquals("您还未安装微信客户端", toast());

        click(circle, R.id.bt_change);
        Intent payIntent = next(circle);
        assertEquals("1000.00", payIntent.getStringExtra("money"));
        BusinessPayActivity pay = start(BusinessPayActivity.class, payIntent);
        assertEquals("1000.00", text(pay, R.id.tv_money));
        click(pay, R.id.bt_pay);
        assertEquals("支付失败", toast());
        // A failed payment opens no next screen, yet the fee order made for it is already in the
        // store, so the count is 1.
        assertEquals(null, next(pay));
        assertEquals(1, feeOrders(id));

        // From here the pay SDK answers resultStatus 9000, and the second tap leads on to
        // PaySuccessActivity.
        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        click(pay, R.id.bt_pay);
        PaySuccessActivity done = start(PaySuccessActivity.class, next(pay));
        click(done, R.id.bt_know);
        Intent back = next(done);
        // The acknowledge button returns to the circle screen as the root of a fresh task, by the
        // NEW_TASK and CLEAR_TASK flags together.
        assertEquals(BusinessMangerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }
}
