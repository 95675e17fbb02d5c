/* Stand-in for the Baidu search SDK (not served by the registry): a forward geocode request. */
package com.baidu.mapapi.search.geocode;

/** City and address to look up (ignored: the geocoder answers no point). */
public class GeoCodeOption {
    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
