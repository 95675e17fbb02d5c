/* Stand-in for the Baidu search SDK (not served by the registry): the geocoder. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

/** Answers from what it is given, posting the result to the main thread like the service would. */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        return handler.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(r);
        });
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult(option.location);
        return handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(r);
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
