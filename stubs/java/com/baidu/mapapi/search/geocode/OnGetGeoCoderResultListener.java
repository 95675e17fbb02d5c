/* Stand-in for the Baidu search SDK (not served by the registry): geocode callbacks. */
package com.baidu.mapapi.search.geocode;

/** Receives geocode answers on the main thread. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
