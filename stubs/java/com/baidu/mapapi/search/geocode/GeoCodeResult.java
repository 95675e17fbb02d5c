/* Stand-in for the Baidu search SDK (not served by the registry): a forward geocode answer. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Forward geocode answer; with no geocoding service it is always "not found". */
public class GeoCodeResult extends SearchResult {
    GeoCodeResult() {
        error = ERRORNO.RESULT_NOT_FOUND;
    }
}
