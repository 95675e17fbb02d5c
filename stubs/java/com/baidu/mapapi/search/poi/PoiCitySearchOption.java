/* Stand-in for the Baidu search SDK (not served by the registry): a POI search in a city. */
package com.baidu.mapapi.search.poi;

/** Keyword and city to search (limit and scope are ignored). */
public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean limit) {
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
