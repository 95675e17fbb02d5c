package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GroupSendMsgActivityTest extends Harness {

    /** A signed-in owner of an offline shop with one product on the shelf; returns the shop id. */
    static String shopWithProduct() throws Exception {
        User me = signIn(newPhone());
        return SERVER.outside(s -> {
            JsonObject m = new JsonObject(), c = new JsonObject(), p = new JsonObject();
            m.addProperty("ownerId", String.valueOf(me.getSelfId()));
            String mid = s.insert("offlineMerchant", "id", m).get("id").getAsString();
            s.user(me.getSelfId()).addProperty("offlineMerchantId", mid);
            c.addProperty("offlineMerchantId", mid);
            c.addProperty("name", "主食");
            p.addProperty("offlineMerchantId", mid);
            p.addProperty("categoryId", s.insert("offlineCategory", "id", c).get("id").getAsString());
            p.addProperty("productName", "牛肉面");
            p.addProperty("shelfStatus", "AVAILABLE");
            s.insert("offlineProduct", "productId", p);
            return mid;
        });
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        settle();
    }

    @Test
    public void scheduledMessageWithProductIsListedThenCancelled() throws Exception {
        String mid = shopWithProduct();
        GroupSendMsgActivity list = start(GroupSendMsgActivity.class, null);
        assertEquals("30", ((TextView) list.findViewById(R.id.tv_bd_cishu_total)).getText().toString());
        click(list, R.id.bt_right);
        AddGroupMsgActivity add = start(AddGroupMsgActivity.class, next(list));
        click(add, R.id.ic_pic);
        Intent pick = next(add);
        assertEquals(mid, pick.getStringExtra("mid"));
        AddProductListActivity products = start(AddProductListActivity.class, pick);
        ListView inner = ((ListView) products.findViewById(R.id.mRecycler_pro)).getChildAt(0).findViewById(R.id.mRecycle);
        inner.getChildAt(0).performClick();
        settle();
        assertTrue(products.isFinishing());

        click(add, R.id.rb_timer);
        Dialog time = ShadowDialog.getLatestDialog();
        time.findViewById(R.id.bt_sure).performClick();
        ((EditText) add.findViewById(R.id.et_info)).setText("新品上市");
        click(add, R.id.bt_save);
        confirm();
        assertEquals("定时成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject stored = SERVER.outside(s -> s.first("msgPush", p -> mid.equals(p.get("offlineMerchantId").getAsString())));
        assertEquals("vip", stored.get("pushType").getAsString());
        assertTrue(stored.get("productId").getAsString().length() > 0);

        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View row = rows.getChildAt(0);
        assertEquals("待发送", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("29", ((TextView) list.findViewById(R.id.tv_bd_cishu_total)).getText().toString());
        row.findViewById(R.id.bt_cancel).performClick();
        confirm();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void composeAsksForTimeAndTextThenSendsAtOnce() throws Exception {
        shopWithProduct();
        AddGroupMsgActivity add = start(AddGroupMsgActivity.class, new Intent().putExtra("isLianMen", "1"));
        click(add, R.id.rb_timer);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        click(add, R.id.bt_save);
        assertEquals("请选择定时发送时间", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rb_fast);
        click(add, R.id.bt_save);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_info)).setText("今日特价");
        click(add, R.id.bt_save);
        confirm();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        GroupSendMsgActivity list = start(GroupSendMsgActivity.class, null);
        View row = ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getChildAt(0);
        assertEquals("已发送", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.bt_cancel).getVisibility());
    }
}
