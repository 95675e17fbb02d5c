/*
 * Exercises the reserve-order detail screen for both order kinds. A delivery order goes from
 * awaiting confirmation to accepted, out for delivery and awaiting review. A pickup order goes
 * from accepted to ready to picked up. Rejecting needs a reason and sending needs a courier;
 * order() writes the orders into the test server, and field() reads stored statuses back.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.content.Intent;
import android.view.View;

import com.alpha.gather.business.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BookingOrderInfoActivityTest extends OrderCase {

    /**
     * deliver becomes the orderType extra, which selects the delivery or the pickup flow.
     */
    private BookingOrderInfoActivity open(String id, boolean deliver) {
        return start(BookingOrderInfoActivity.class, new Intent().putExtra("id", id).putExtra("orderType", deliver));
    }

    @Test
    public void acceptDeliverAndConfirmADeliveryOrder() throws Exception {
        openShop();
        String id = order("reserveOrder", "{username:'张三', phoneNum:'13800001111', offlineType:'DELIVERY', totalMoney:'20',"
                + " address:{name:'张三', phoneNum:'13800001111', addressDetail:'幸福路1号'}}");
        BookingOrderInfoActivity a = open(id, true);
        assertEquals("待确认", text(a, R.id.tv_order_state));
        assertEquals("接单", text(a, R.id.bt_add));
        click(a, R.id.bt_add);
        assertEquals("待配送", text(a, R.id.tv_order_state));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_pei).getVisibility());

        click(a, R.id.bt_pei_people);
        // Accepting the courier dialog as offered picks a courier, whose phone number the screen
        // then shows.
        answer(null);
        String courier = text(a, R.id.tv_pei_mobile);
        click(a, R.id.bt_send);
        assertEquals("配送中", text(a, R.id.tv_order_state));
        // The phone number shown on screen is the one stored as deliveryPhone.
        assertEquals(courier, field("reserveOrder", id, "deliveryPhone"));
        click(a, R.id.bt_sure);
        assertEquals("待评价", text(a, R.id.tv_order_state));

        click(a, R.id.bt_call);
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button dials the customer phone number from the order.
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void acceptPrepareAndConfirmAPickup() throws Exception {
        openShop();
        String id = order("reserveOrder", "{offlineType:'RESERVE', totalMoney:'30', dineAt:'18:00'}");
        BookingOrderInfoActivity a = open(id, false);
        click(a, R.id.bt_add);
        assertEquals("待备货", text(a, R.id.tv_order_state));
        click(a, R.id.bt_jiuxu);
        assertEquals("待提货", text(a, R.id.tv_order_state));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_sure_tihuo).getVisibility());
        click(a, R.id.bt_sure_tihuo);
        // Confirming the pickup sets the stored status to NO_COMMENT.
        assertEquals("NO_COMMENT", field("reserveOrder", id, "reserveStatus"));
    }

    @Test
    public void rejectNeedsAReasonAndDeliveryACourier() throws Exception {
        openShop();
        String id = order("reserveOrder", "{offlineType:'DELIVERY', totalMoney:'20'}");
        BookingOrderInfoActivity a = open(id, true);
        click(a, R.id.bt_cancel);
        // A reject dialog answered with no reason is refused, and the order stays PAY_SUCCESS.
        answer(null);
        assertEquals("输入或者选择拒绝理由", toast());
        assertEquals("PAY_SUCCESS", field("reserveOrder", id, "reserveStatus"));

        click(a, R.id.bt_add);
        click(a, R.id.bt_send);
        // Sending without a courier is refused, and the accepted order stays CONFIRM.
        assertEquals("请选择配送人员", toast());
        assertEquals("CONFIRM", field("reserveOrder", id, "reserveStatus"));

        String other = order("reserveOrder", "{offlineType:'RESERVE', totalMoney:'20'}");
        a = open(other, false);
        click(a, R.id.bt_cancel);
        // Tapping preset reason row 1 rejects the order at once, and that reason text is stored.
        tapRow(dialog(R.id.mRecyclerView), 1);
        assertEquals("已拒单", text(a, R.id.tv_order_state));
        assertEquals("超出配送范围", field("reserveOrder", other, "rejectReason"));
    }
}
