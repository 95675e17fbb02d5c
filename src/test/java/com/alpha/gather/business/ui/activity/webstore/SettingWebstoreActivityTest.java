package com.alpha.gather.business.ui.activity.webstore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.PickerMapActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import static com.alpha.gather.business.ui.activity.webstore.ProductDetailActivityTest.file;
import static com.alpha.gather.business.ui.activity.webstore.ProductDetailActivityTest.pick;
import static com.alpha.gather.business.ui.activity.webstore.ProductDetailActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingWebstoreActivityTest extends Harness {

    /** The payment provider confirms the merchant's settlement fee. */
    static void paid(User me) {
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
        User me = signIn(newPhone());
        paid(me);
        return me;
    }

    @After
    public void noRegion() {
        LocationClient.setRegion(null, null, null, null);
    }

    /** The device is at the point, in the given district (there is no geocoding service). */
    private static void deviceAt(double lat, double lon, String... region) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        LocationClient.setRegion(region[0], region[1], region[2], region[3]);
    }

    /** Opens the map from the profile, confirms the spot it shows and hands the result back. */
    private static void pickOnMap(Activity a) {
        click(a, R.id.lllocalView);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        PickerMapActivity map = start(PickerMapActivity.class, asked.intent);
        click(map, R.id.commitView);
        ShadowActivity m = Shadows.shadowOf(map);
        Shadows.shadowOf(a).receiveResult(asked.intent, m.getResultCode(), m.getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newWebStoreProfileWithLogoMapAddressAndPhotos() throws Exception {
        User me = paidMerchant();
        deviceAt(39.921, 116.443, "北京市", "北京市", "朝阳区", "110105");
        SettingWebstoreActivity a = start(SettingWebstoreActivity.class,
                new Intent().putExtra("onlineMerchantId", "").putExtra("userType", "merchant"));
        assertEquals(me.getPhoneNum(), text(a, R.id.zixunPhoneView));
        assertEquals("", text(a, R.id.pointView));
        type(a, R.id.merchantNameView, "鲜果小铺");
        click(a, R.id.llLogoView);
        pick(a, file(".png", 100));
        assertEquals("logo上传成功", ShadowToast.getTextOfLatestToast());
        pickOnMap(a);
        assertEquals("北京市朝阳区", text(a, R.id.cityView));
        type(a, R.id.detailAddressView, "建国路88号");
        type(a, R.id.pointView, "10");
        type(a, R.id.introductionView, "当季水果产地直发");
        ((RecyclerView) a.findViewById(R.id.qualifRecycleView)).getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        pick(a, file(".jpg", 100), file(".jpg", 100));
        click(a, R.id.commitView);
        assertEquals("网店资料提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        String id = SharedPreferenceManager.getUser().getOnlineMerchantId();
        JsonObject m = SERVER.outside(s -> s.table("onlineMerchant").get(id).deepCopy());
        assertEquals(String.valueOf(me.getSelfId()), m.get("ownerId").getAsString());
        assertEquals("鲜果小铺", m.get("name").getAsString());
        assertEquals("110105", m.get("countyCode").getAsString());
        assertEquals("39.921", m.get("lat").getAsString());
        assertEquals("10", m.get("pointRate").getAsString());
        assertEquals(2, m.getAsJsonArray("qualifications").size());

        SettingWebstoreActivity again = start(SettingWebstoreActivity.class,
                new Intent().putExtra("onlineMerchantId", id).putExtra("userType", "merchant"));
        assertEquals("鲜果小铺", text(again, R.id.merchantNameView));
        assertEquals("北京市北京市朝阳区", text(again, R.id.cityView));
        assertEquals("建国路88号", text(again, R.id.detailAddressView));
    }

    private static void commitSays(Activity a, String toast) {
        click(a, R.id.commitView);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileFormChecksEachFieldInTurn() throws Exception {
        paidMerchant();
        deviceAt(31.23, 121.49, "上海市", "上海市", "黄浦区", "310101");
        SettingWebstoreActivity a = start(SettingWebstoreActivity.class,
                new Intent().putExtra("onlineMerchantId", "").putExtra("userType", "merchant"));
        commitSays(a, "请输入商家名称");
        type(a, R.id.merchantNameView, "鲜果小铺");
        commitSays(a, "请上传LOGO");
        click(a, R.id.llLogoView);
        pick(a, file(".png", 100));
        type(a, R.id.zixunPhoneView, "");
        commitSays(a, "请输入联系人");
        type(a, R.id.zixunPhoneView, "13800000000");
        commitSays(a, "请选择所在区域");
        pickOnMap(a);
        assertEquals("上海市黄浦区", text(a, R.id.cityView));
        type(a, R.id.detailAddressView, "");
        commitSays(a, "请输入详细地址");
        type(a, R.id.detailAddressView, "南京东路1号");
        commitSays(a, "请输入积分比例");
        type(a, R.id.pointView, "3");
        commitSays(a, "积分比例必须是4-40的整数");
        type(a, R.id.pointView, "41");
        commitSays(a, "积分比例必须是4-40的整数");
        type(a, R.id.pointView, "40");
        commitSays(a, "请输入商家介绍");
        type(a, R.id.introductionView, new String(new char[81]).replace('\0', '好'));
        commitSays(a, "商家介绍不超过80字");
        type(a, R.id.introductionView, "好");
        commitSays(a, "请上传资质照片");
    }
}
