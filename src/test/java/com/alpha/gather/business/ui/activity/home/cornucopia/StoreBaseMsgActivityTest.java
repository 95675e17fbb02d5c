/*
 * Walks the shop's basic-info form through each save-time check in turn, then saves and reads the
 * shop record back from the backend. Later runs check that a second save and the back button
 * behave differently from the first save.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StoreBaseMsgActivityTest extends Harness {

    @Test
    public void editStoreBasicInfo() throws Exception {
        openShop();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_base_msg);
        StoreBaseMsgActivity a = start(StoreBaseMsgActivity.class, next(info));
        // Each missing required field gives its own toast, checked in the order name, main phone,
        // category, contact phone, contact.
        assertEquals("请输入店铺名称", toastOf(a, R.id.bt_save));
        type(a, R.id.et_name, "老王面馆");
        assertEquals("请输入商家主手机号", toastOf(a, R.id.bt_save));
        type(a, R.id.et_mobile, "13912345678");
        assertEquals("请选择分类", toastOf(a, R.id.bt_save));
        choose(a, R.id.bt_add_class, 0);
        assertEquals("餐饮/中餐", text(a, R.id.tv_class));
        assertEquals("请输入联系人电话", toastOf(a, R.id.bt_save));
        type(a, R.id.tv_tell, "13912345679");
        assertEquals("请输入联系人", toastOf(a, R.id.bt_save));
        type(a, R.id.tv_contast, "王五");
        click(a, R.id.bt_add);
        // A partner row's phone needs eleven digits: ten are refused, and the screen stays open.
        type(row(a.findViewById(R.id.mRecyclerView), 0), R.id.et_mobile, "1370000000");
        assertEquals("手机号格式不正确", toastOf(a, R.id.bt_save));
        assertFalse(a.isFinishing());
        type(row(a.findViewById(R.id.mRecyclerView), 0), R.id.et_mobile, "13700000001");

        assertEquals("保存成功", toastOf(a, R.id.bt_save));
        assertEquals(OperationInfoActivity.class.getName(), route(a));
        assertTrue(a.isFinishing());
        JsonObject m = shopRecord();
        assertEquals("老王面馆", m.get("name").getAsString());
        // Popup entry 0, shown as 餐饮/中餐, is stored as second-level industry 101.
        assertEquals("101", m.get("industryIdTwo").getAsString());
        assertEquals("王五", m.get("contactName").getAsString());
        assertEquals("[\"13700000001\"]", m.get("partnerList").toString());

        StoreBaseMsgActivity again = start(StoreBaseMsgActivity.class, null);
        assertEquals("老王面馆", text(again, R.id.et_name));
        assertEquals("餐饮/中餐", text(again, R.id.tv_class));
        assertEquals("保存成功", toastOf(again, R.id.bt_save));
        // Once the shop has its basic info, saving again opens no further screen, while the back
        // button still leads to the operation-info step.
        assertEquals(null, next(again));
        again = start(StoreBaseMsgActivity.class, null);
        click(again, R.id.bt_fanhui);
        assertEquals(OperationInfoActivity.class.getName(), route(again));
    }
}
