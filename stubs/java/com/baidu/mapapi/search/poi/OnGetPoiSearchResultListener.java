/* Stand-in for the Baidu search SDK (not served by the registry): POI search callbacks. */
package com.baidu.mapapi.search.poi;

/** Receives POI search answers on the main thread. */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
