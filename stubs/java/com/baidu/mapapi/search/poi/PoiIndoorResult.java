/* Stand-in for the Baidu search SDK (not served by the registry): a POI PoiIndoorResult answer type (never produced here). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer type of a search the app does not run. */
public class PoiIndoorResult extends SearchResult {
}
