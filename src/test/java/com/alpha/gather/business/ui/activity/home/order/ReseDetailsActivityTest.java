/*
 * Covers table bookings. Two bookOrder records are written into the test server; the order tab's
 * counters are checked, then the full list is opened and searched by name, and the match opens the
 * detail screen. There the phone line dials the customer, and confirming hides the action buttons.
 * The second test shows that a refund needs a reason and that the reason is stored.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.fragment.order.DingOrderFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ReseDetailsActivityTest extends OrderCase {

    @Test
    public void listTableBookingsAndOpenOne() throws Exception {
        openShop();
        String id = order("bookOrder", "{username:'赵六', phoneNum:'13800002222', dinerNum:4, dineAt:'2024-05-01 18:00', deskNo:'A3',"
                + " payType:'WX', totalMoney:'50'}");
        // Neither order has a create time set here, and both are counted as pending and as
        // today's, giving 2/2.
        order("bookOrder", "{username:'钱七', payType:'ALI', totalMoney:'60'}");
        MainActivity main = orderTab();
        View tab = fragment(main, DingOrderFragment.class).getView();
        assertEquals("待处理/今日总数：2/2", text(tab, R.id.tv_deal));
        tab.findViewById(R.id.bt_more).performClick();
        ReseOrderMoreListActivity list = start(ReseOrderMoreListActivity.class, next(main));
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertEquals(2, rows(rv).length);
        type(list, R.id.searchView, "赵六");
        settle();
        View[] found = rows(rv);
        assertEquals(1, found.length);
        found[0].performClick();
        Intent open = next(list);
        assertEquals(id, open.getStringExtra("id"));

        ReseDetailsActivity detail = start(ReseDetailsActivity.class, open);
        assertEquals("待确认", text(detail, R.id.tv_state));
        View[] lines = rows(detail.findViewById(R.id.mRecyclerView));
        assertEquals("手机号", text(lines[2], R.id.tv_title));
        assertEquals("13800002222", text(lines[2], R.id.tv_state));
        assertEquals("A3", text(lines[5], R.id.tv_state));
        lines[2].performClick();
        assertEquals("tel:13800002222", next(detail).getDataString());

        click(detail, R.id.bt_sure);
        assertEquals("已确认", toast());
        assertEquals("已确认", text(detail, R.id.tv_state));
        // Once the booking is confirmed, the action buttons are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.lin_button).getVisibility());
    }

    @Test
    public void refundNeedsAReason() throws Exception {
        openShop();
        String id = order("bookOrder", "{username:'孙八', totalMoney:'50'}");
        ReseDetailsActivity detail = start(ReseDetailsActivity.class, new Intent().putExtra("id", id));
        click(detail, R.id.bt_refund);
        answer(null);
        // The empty reason is refused and the status stays PAY_SUCCESS; the next answer() supplies
        // the reason.
        assertEquals("请输入退款原因", toast());
        assertEquals("PAY_SUCCESS", field("bookOrder", id, "reserveStatus"));
        answer("客人取消");
        assertEquals("退款成功", toast());
        assertEquals("已退款", text(detail, R.id.tv_state));
        // The refund reason is stored in rejectReason.
        assertEquals("客人取消", field("bookOrder", id, "rejectReason"));
    }
}
