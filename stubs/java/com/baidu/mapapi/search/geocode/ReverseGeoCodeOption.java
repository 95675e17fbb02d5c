/* Stand-in for the Baidu search SDK (not served by the registry): a reverse geocode request. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** Point to describe; the version, radius and page size are ignored. */
public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }

    public ReverseGeoCodeOption pageSize(int size) {
        return this;
    }
}
