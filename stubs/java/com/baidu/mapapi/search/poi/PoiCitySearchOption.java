/* Stand-in for the Baidu search SDK (not served by the registry): a POI search in a city. */
package com.baidu.mapapi.search.poi;

/** Keyword and city to search (limit and scope are kept only). */
public class PoiCitySearchOption {
    String city;
    String keyword;
    boolean cityLimit;
    int scope;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean limit) {
        cityLimit = limit;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
