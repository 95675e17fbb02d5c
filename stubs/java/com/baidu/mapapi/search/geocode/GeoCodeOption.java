/* Stand-in for the Baidu search SDK (not served by the registry): a forward geocode request. */
package com.baidu.mapapi.search.geocode;

/** City and address to look up. */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
