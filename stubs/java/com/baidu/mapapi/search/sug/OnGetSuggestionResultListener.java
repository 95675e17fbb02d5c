/* Stand-in for the Baidu search SDK (not served by the registry): suggestion callback. */
package com.baidu.mapapi.search.sug;

/** Receives suggestion answers on the main thread. */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
