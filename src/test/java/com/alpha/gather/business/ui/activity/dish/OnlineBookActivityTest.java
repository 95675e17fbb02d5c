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

    /** The rows of the tab that lists orders of that status. */
    private static View[] tab(OnlineBookActivity a, String status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (status.equals(f.getArguments().getString("reserveStatus")))
                return rows((RecyclerView) f.getView().findViewById(R.id.recyclerView));
        throw new AssertionError(status);
    }

    @Test
    public void onlineBookingOrdersAcceptFinishAndRefund() throws Exception {
        openShop();
        shop("reserve", true);
        String dine = order("reserveOrder", "{offlineType:'RESERVE', phoneNum:'13800001111', dinerNum:4, dineAt:'18:00', totalMoney:'60'}");
        String deliver = order("reserveOrder", "{offlineType:'DELIVERY', phoneNum:'13800002222', totalMoney:'30',"
                + " address:{name:'张三', phoneNum:'13800002222', addressDetail:'幸福路1号'}}");
        Host h = tapHome(R.id.llDishOnlineBookView);
        OnlineBookActivity a = start(OnlineBookActivity.class, next(h));
        assertEquals(2, tab(a, "ALL").length);
        View[] waiting = tab(a, "PAY_SUCCESS");
        View delivery = text(waiting[0], R.id.dinerTimeView).startsWith("送货") ? waiting[0] : waiting[1];
        assertEquals("送货地址：幸福路1号", text(delivery, R.id.dinerTimeView));
        tap(delivery.findViewById(R.id.confirmReceiptView));
        assertEquals("接单成功", toast());
        View accepted = tab(a, "CONFIRM")[0];
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.finishView).getVisibility());
        tap(accepted.findViewById(R.id.finishView));
        assertEquals("提交成功", toast());
        assertEquals(1, tab(a, "SUCCESS").length);
        assertEquals("SUCCESS", field("reserveOrder", deliver, "reserveStatus"));

        tab(a, "PAY_SUCCESS")[0].performClick();
        OnlineBookDetailActivity d = start(OnlineBookDetailActivity.class, next(a));
        assertEquals("用餐人数：4人", text(d, R.id.dinerNumView));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llConfirmReceiptView).getVisibility());
        click(d, R.id.llPhoneView);
        assertEquals("tel:13800001111", next(d).getDataString());
        click(d, R.id.refundView);
        assertEquals("退款申请成功", toast());
        assertTrue(d.isFinishing());
        assertEquals("REFUND", field("reserveOrder", dine, "reserveStatus"));
        assertEquals(0, tab(a, "PAY_SUCCESS").length);
    }
}
