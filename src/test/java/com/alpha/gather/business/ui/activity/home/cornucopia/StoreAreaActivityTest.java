/*
 * Sets the shop location through the map. With the device fixed in Hangzhou, the map search screen
 * shows the city, and a keyword search opens the result list. Picking the first result and
 * confirming both screens fills in the area and address on the store area screen. Saving stores
 * the county code, address and coordinates, then moves on to the image step.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StoreAreaActivityTest extends Harness {

    @Test
    public void storeLocationByMapAndPoiSearch() throws Exception {
        openShop();
        // This position and these region codes are the values that appear in the shop record at
        // the end.
        deviceAt(30.26, 120.13, "浙江省", "杭州市", "西湖区", "330106");

        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_position);
        StoreAreaActivity area = start(StoreAreaActivity.class, next(info));
        // Saving before a region is chosen is refused.
        assertEquals("请选择地区", toastOf(area, R.id.bt_save));
        click(area, R.id.bt_load);
        PoiMapSearchActivity map = start(PoiMapSearchActivity.class, next(area));
        assertEquals("杭州市", text(map, R.id.tv_area));
        EditText search = map.findViewById(R.id.searchView);
        search.setText("老王面馆");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PoiMapSearchResultActivity result = start(PoiMapSearchResultActivity.class, next(map));
        tapRow(result.findViewById(R.id.mRecyclerView), 0);
        click(result, R.id.bt_right);
        click(map, R.id.bt_right);
        assertTrue(result.isFinishing() && map.isFinishing());

        assertEquals("浙江省杭州市西湖区", text(area, R.id.tv_area));
        // The address is the city name followed by the chosen place name.
        assertEquals("杭州市老王面馆", text(area, R.id.et_address));
        assertEquals("保存成功", toastOf(area, R.id.bt_save));
        assertEquals(StoreImgActivity.class.getName(), route(area));
        JsonObject m = shopRecord();
        assertEquals("330106", m.get("countyCode").getAsString());
        assertEquals("杭州市老王面馆", m.get("addressDetail").getAsString());
        assertEquals(30.26, m.get("lat").getAsDouble(), 1e-6);
        assertEquals(120.13, m.get("lon").getAsDouble(), 1e-6);
    }
}
