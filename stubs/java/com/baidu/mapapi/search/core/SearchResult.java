/* Stand-in for the Baidu search SDK (not served by the registry): the base of search results. */
package com.baidu.mapapi.search.core;

/** A search answer with its error code. */
public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
