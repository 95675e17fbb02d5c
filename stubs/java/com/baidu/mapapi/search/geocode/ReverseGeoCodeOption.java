/* Stand-in for the Baidu search SDK (not served by the registry): a reverse geocode request. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** Point to describe, with the search radius and page size (kept only). */
public class ReverseGeoCodeOption {
    LatLng location;
    int newVersion;
    int radius;
    int pageSize;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        newVersion = version;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public ReverseGeoCodeOption pageSize(int size) {
        pageSize = size;
        return this;
    }
}
