package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.alpha.gather.business.ui.fragment.tab.IndexTabFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StoreBaseMsgActivityTest extends Harness {

    /** Types the text into the field. */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the button and returns the toast it shows. */
    static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The caller's current offline merchant record on the backend. */
    static JsonObject merchant() {
        String mid = SharedPreferenceManager.getMerchantId();
        return SERVER.outside(st -> st.table("offlineMerchant").get(mid).deepCopy());
    }

    /** A new merchant user signed in, whose shop the home tab has opened. */
    static void newMerchant() throws Exception {
        signIn(newPhone());
        start(MainActivity.class, null);
    }

    @Test
    public void editStoreBasicInfo() throws Exception {
        newMerchant();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_base_msg);
        StoreBaseMsgActivity a = start(StoreBaseMsgActivity.class, next(info));
        assertEquals("请输入店铺名称", toastOf(a, R.id.bt_save));
        type(a, R.id.et_name, "老王面馆");
        assertEquals("请输入商家主手机号", toastOf(a, R.id.bt_save));
        type(a, R.id.et_mobile, "13912345678");
        assertEquals("请选择分类", toastOf(a, R.id.bt_save));
        click(a, R.id.bt_add_class);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(popup.findViewById(R.id.recyclerView), 0);
        assertEquals("餐饮/中餐", text(a, R.id.tv_class));
        assertEquals("请输入联系人电话", toastOf(a, R.id.bt_save));
        type(a, R.id.tv_tell, "13912345679");
        assertEquals("请输入联系人", toastOf(a, R.id.bt_save));
        type(a, R.id.tv_contast, "王五");
        click(a, R.id.bt_add);
        RecyclerView phones = a.findViewById(R.id.mRecyclerView);
        phones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        phones.layout(0, 0, 1080, 1920);
        ((EditText) phones.getChildAt(0).findViewById(R.id.et_mobile)).setText("13700000001");

        assertEquals("保存成功", toastOf(a, R.id.bt_save));
        assertEquals(OperationInfoActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        JsonObject m = merchant();
        assertEquals("老王面馆", m.get("name").getAsString());
        assertEquals("101", m.get("industryIdTwo").getAsString());
        assertEquals("王五", m.get("contactName").getAsString());
        assertEquals("[\"13700000001\"]", m.get("partnerList").toString());

        StoreBaseMsgActivity again = start(StoreBaseMsgActivity.class, null);
        assertEquals("老王面馆", text(again, R.id.et_name));
        assertEquals("餐饮/中餐", text(again, R.id.tv_class));
        assertEquals("保存成功", toastOf(again, R.id.bt_save));
        assertEquals(null, next(again));
        again = start(StoreBaseMsgActivity.class, null);
        click(again, R.id.bt_fanhui);
        assertEquals(OperationInfoActivity.class.getName(), next(again).getComponent().getClassName());
    }
}
