package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.merchant;
import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.newMerchant;
import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.text;
import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.toastOf;
import static com.alpha.gather.business.ui.fragment.tab.IndexTabFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StoreAreaActivityTest extends Harness {

    @After
    public void noRegion() {
        LocationClient.setRegion(null, null, null, null);
    }

    @Test
    public void storeLocationByMapAndPoiSearch() throws Exception {
        newMerchant();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.46);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = app.getSystemService(LocationManager.class);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationClient.setRegion("北京市", "北京市", "朝阳区", "110105");

        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_position);
        StoreAreaActivity area = start(StoreAreaActivity.class, next(info));
        assertEquals("请选择地区", toastOf(area, R.id.bt_save));
        click(area, R.id.bt_load);
        PoiMapSearchActivity map = start(PoiMapSearchActivity.class, next(area));
        assertEquals("北京市", text(map, R.id.tv_area));
        EditText search = map.findViewById(R.id.searchView);
        search.setText("老王面馆");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PoiMapSearchResultActivity result = start(PoiMapSearchResultActivity.class, next(map));
        tapRow(result.findViewById(R.id.mRecyclerView), 0);
        click(result, R.id.bt_right);
        click(map, R.id.bt_right);
        assertTrue(result.isFinishing() && map.isFinishing());

        assertEquals("北京市北京市朝阳区", text(area, R.id.tv_area));
        assertEquals("北京市老王面馆", text(area, R.id.et_address));
        assertEquals("保存成功", toastOf(area, R.id.bt_save));
        assertEquals(StoreImgActivity.class.getName(), next(area).getComponent().getClassName());
        JsonObject m = merchant();
        assertEquals("110105", m.get("countyCode").getAsString());
        assertEquals("北京市老王面馆", m.get("addressDetail").getAsString());
        assertEquals(39.92, m.get("lat").getAsDouble(), 1e-6);
        assertEquals(116.46, m.get("lon").getAsDouble(), 1e-6);
    }
}
