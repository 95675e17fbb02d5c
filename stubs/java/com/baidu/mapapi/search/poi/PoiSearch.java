/* Stand-in for the Baidu search SDK (not served by the registry): the POI search. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * With no search service, a keyword gives one place named by it, in the given city (province and
 * district of LocationClient.region()), at the last device fix; no keyword or no fix gives no places. The answer is posted to the main thread.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        LatLng at = LocationClient.lastFix();
        if (!TextUtils.isEmpty(option.keyword) && at != null) {
            PoiInfo p = new PoiInfo();
            p.name = option.keyword;
            p.city = option.city == null ? "" : option.city;
            p.province = LocationClient.region()[0];
            p.area = LocationClient.region()[2];
            p.address = p.city + option.keyword;
            p.location = at;
            pois.add(p);
        }
        final PoiResult r = new PoiResult(pois);
        return handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(r);
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
