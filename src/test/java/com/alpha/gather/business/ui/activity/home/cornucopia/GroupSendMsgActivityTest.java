/*
 * Covers group messages to members. The list screen shows the remaining send count and the pending
 * or sent messages. The compose screen attaches a product chosen in the product picker, sends
 * either on a timer or at once, and stores the message in the msgPush table of the shared test
 * server. The first test schedules a message and then cancels it from the list; the second walks
 * through the compose screen's checks in order before an immediate send.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GroupSendMsgActivityTest extends Harness {

    /** A signed-in owner of a shop with one product on the shelf; returns the shop id. */
    private String shopWithProduct() throws Exception {
        openShop();
        // The dish gives the product picker one row to tap.
        dish("主食", "牛肉面", "12.00", null);
        return shopId;
    }

    @Test
    public void scheduledMessageWithProductIsListedThenCancelled() throws Exception {
        String mid = shopWithProduct();
        GroupSendMsgActivity list = start(GroupSendMsgActivity.class, null);
        assertEquals("30", text(list, R.id.tv_bd_cishu_total));
        click(list, R.id.bt_right);
        AddGroupMsgActivity add = start(AddGroupMsgActivity.class, next(list));
        click(add, R.id.ic_pic);
        Intent pick = next(add);
        // The compose screen passes the shop id on, so the picker lists that shop's products.
        assertEquals(mid, pick.getStringExtra("mid"));
        AddProductListActivity products = start(AddProductListActivity.class, pick);
        // The picker nests a ListView of products inside each category row, so child 0 of the
        // first category is the dish added above.
        ListView inner = ((ListView) products.findViewById(R.id.mRecycler_pro)).getChildAt(0).findViewById(R.id.mRecycle);
        tap(inner.getChildAt(0));
        assertTrue(products.isFinishing());

        click(add, R.id.rb_timer);
        // Confirming the time dialog sets the send time; without a time, saving is refused, as the
        // second test shows.
        dialog(R.id.bt_sure).performClick();
        type(add, R.id.et_info, "新品上市");
        click(add, R.id.bt_save);
        answer(null);
        assertEquals("定时成功", toast());
        assertTrue(add.isFinishing());
        // The stored message is found by shop id; pushType vip and a non-empty productId show that
        // the audience and the attached dish both reached the server.
        JsonObject stored = SERVER.outside(s -> s.first("msgPush", p -> mid.equals(p.get("offlineMerchantId").getAsString())));
        assertEquals("vip", stored.get("pushType").getAsString());
        assertTrue(stored.get("productId").getAsString().length() > 0);

        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View row = row(rows, 0);
        assertEquals("待发送", text(row, R.id.tv_status));
        // Scheduling one message lowers the remaining count from 30 to 29.
        assertEquals("29", text(list, R.id.tv_bd_cishu_total));
        row.findViewById(R.id.bt_cancel).performClick();
        answer(null);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void composeAsksForTimeAndTextThenSendsAtOnce() throws Exception {
        shopWithProduct();
        AddGroupMsgActivity add = start(AddGroupMsgActivity.class, new Intent().putExtra("isLianMen", "1"));
        click(add, R.id.rb_timer);
        // Cancelling the time dialog leaves no time chosen, which triggers the first validation
        // toast.
        dialog(R.id.bt_cancel).performClick();
        click(add, R.id.bt_save);
        assertEquals("请选择定时发送时间", toast());
        click(add, R.id.rb_fast);
        click(add, R.id.bt_save);
        assertEquals("请输入消息内容", toast());
        type(add, R.id.et_info, "今日特价");
        click(add, R.id.bt_save);
        answer(null);
        assertEquals("发送成功", toast());
        GroupSendMsgActivity list = start(GroupSendMsgActivity.class, null);
        View row = row(list.findViewById(R.id.mRecyclerView), 0);
        assertEquals("已发送", text(row, R.id.tv_status));
        // A message that has already been sent has no cancel button.
        assertEquals(View.GONE, row.findViewById(R.id.bt_cancel).getVisibility());
    }
}
