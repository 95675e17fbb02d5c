/*
 * Tests the web store profile screen for a merchant who has paid the settlement fee and has no
 * store yet. The first test fills every field, submits, checks the server record, and then reopens
 * the screen with the new store id to see the saved values. The second test presses submit after
 * each field, so it walks the validation messages in the order the screen checks them. paid() is
 * also used by the index test to move a user into the paid state. pickOnMap only returns a real
 * spot once deviceAt has set the device location.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.PickerMapActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingWebstoreActivityTest extends Harness {

    /** The payment provider confirms the merchant's settlement fee. */
    static void paid(User me) {
        // The order is written straight into the server's payOrder table, not through the app. Its
        // userId is the user's self id as a string, and the screen finds the fee paid on its next
        // query.
        SERVER.outside(s -> {
            JsonObject o = new JsonObject();
            o.addProperty("kind", "ONLINE_MERCHANT");
            o.addProperty("userId", String.valueOf(me.getSelfId()));
            o.addProperty("payStatus", "PAID");
            return s.insert("payOrder", "id", o);
        });
    }

    /** A merchant who has paid the settlement fee and has no store yet. */
    static User paidMerchant() throws Exception {
        // newPhone gives each test a fresh number, so the merchant starts with no store.
        User me = signIn(newPhone());
        paid(me);
        return me;
    }

    /** Opens the map from the profile, confirms the spot it shows and hands the result back. */
    private static void pickOnMap(Activity a) {
        click(a, R.id.lllocalView);
        // The lambda confirms the map's spot inside PickerMapActivity, and the picked area comes
        // back to the profile screen.
        runForResult(a, PickerMapActivity.class, map -> click(map, R.id.commitView));
    }

    @Test
    public void newWebStoreProfileWithLogoMapAddressAndPhotos() throws Exception {
        User me = paidMerchant();
        // The map returns this location. The city view then shows city plus district, 北京市朝阳区, and
        // the record keeps lat 39.921 and county code 110105.
        deviceAt(39.921, 116.443, "北京市", "北京市", "朝阳区", "110105");
        // An empty onlineMerchantId opens the form for a new store rather than loading one.
        SettingWebstoreActivity a = start(SettingWebstoreActivity.class,
                new Intent().putExtra("onlineMerchantId", "").putExtra("userType", "merchant"));
        // The contact phone is prefilled with the signed-in phone, while the point rate starts
        // empty.
        assertEquals(me.getPhoneNum(), text(a, R.id.zixunPhoneView));
        assertEquals("", text(a, R.id.pointView));
        type(a, R.id.merchantNameView, "鲜果小铺");
        click(a, R.id.llLogoView);
        pick(a, file(".png", 100));
        assertEquals("logo上传成功", toast());
        pickOnMap(a);
        assertEquals("北京市朝阳区", text(a, R.id.cityView));
        type(a, R.id.detailAddressView, "建国路88号");
        type(a, R.id.pointView, "10");
        type(a, R.id.introductionView, "当季水果产地直发");
        // Tapping the first cell of the qualification grid opens the picker. The two photos picked
        // here are why the record ends up with two qualifications.
        row(a.findViewById(R.id.qualifRecycleView), 0).findViewById(R.id.item_grida_image).performClick();
        pick(a, file(".jpg", 100), file(".jpg", 100));
        click(a, R.id.commitView);
        assertEquals("网店资料提交成功", toast());
        // A successful submit closes the screen.
        assertTrue(a.isFinishing());

        // The new store id is read from the locally saved user, so submitting must store it there.
        String id = SharedPreferenceManager.getUser().getOnlineMerchantId();
        // A copy of the record is taken so the assertions read it outside the server call.
        JsonObject m = SERVER.outside(s -> s.table("onlineMerchant").get(id).deepCopy());
        assertEquals(String.valueOf(me.getSelfId()), m.get("ownerId").getAsString());
        assertEquals("鲜果小铺", m.get("name").getAsString());
        assertEquals("110105", m.get("countyCode").getAsString());
        assertEquals("39.921", m.get("lat").getAsString());
        assertEquals("10", m.get("pointRate").getAsString());
        assertEquals(2, m.getAsJsonArray("qualifications").size());

        // Reopening with the saved id loads the record. The city view now joins province, city and
        // district: 北京市 + 北京市 + 朝阳区.
        SettingWebstoreActivity again = start(SettingWebstoreActivity.class,
                new Intent().putExtra("onlineMerchantId", id).putExtra("userType", "merchant"));
        assertEquals("鲜果小铺", text(again, R.id.merchantNameView));
        assertEquals("北京市北京市朝阳区", text(again, R.id.cityView));
        assertEquals("建国路88号", text(again, R.id.detailAddressView));
    }

    @Test
    public void profileFormChecksEachFieldInTurn() throws Exception {
        paidMerchant();
        deviceAt(31.23, 121.49, "上海市", "上海市", "黄浦区", "310101");
        SettingWebstoreActivity a = start(SettingWebstoreActivity.class,
                new Intent().putExtra("onlineMerchantId", "").putExtra("userType", "merchant"));
        // toastOf presses submit and returns the toast. With nothing filled, the first check to
        // fail is the store name.
        assertEquals("请输入商家名称", toastOf(a, R.id.commitView));
        type(a, R.id.merchantNameView, "鲜果小铺");
        assertEquals("请上传LOGO", toastOf(a, R.id.commitView));
        click(a, R.id.llLogoView);
        pick(a, file(".png", 100));
        // The prefilled phone is cleared to reach the contact check.
        type(a, R.id.zixunPhoneView, "");
        assertEquals("请输入联系人", toastOf(a, R.id.commitView));
        type(a, R.id.zixunPhoneView, "13800000000");
        assertEquals("请选择所在区域", toastOf(a, R.id.commitView));
        pickOnMap(a);
        assertEquals("上海市黄浦区", text(a, R.id.cityView));
        type(a, R.id.detailAddressView, "");
        assertEquals("请输入详细地址", toastOf(a, R.id.commitView));
        type(a, R.id.detailAddressView, "南京东路1号");
        assertEquals("请输入积分比例", toastOf(a, R.id.commitView));
        type(a, R.id.pointView, "3");
        // The rate must lie from 4 to 40: 3 and 41 are refused, and 40 passes on to the next
        // check.
        assertEquals("积分比例必须是4-40的整数", toastOf(a, R.id.commitView));
        type(a, R.id.pointView, "41");
        assertEquals("积分比例必须是4-40的整数", toastOf(a, R.id.commitView));
        type(a, R.id.pointView, "40");
        assertEquals("请输入商家介绍", toastOf(a, R.id.commitView));
        // new char[81] gives 81 NUL characters, each replaced by 好. That is one more than the
        // 80-character limit on the introduction.
        type(a, R.id.introductionView, new String(new char[81]).replace('\0', '好'));
        assertEquals("商家介绍不超过80字", toastOf(a, R.id.commitView));
        type(a, R.id.introductionView, "好");
        assertEquals("请上传资质照片", toastOf(a, R.id.commitView));
    }
}
