/* Stand-in for the Baidu search SDK (not served by the registry): a reverse geocode answer. */
package com.baidu.mapapi.search.geocode;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Describes the given point with no geocoding service: the address is its coordinates (also the
 * street of the address detail; province, city, district and adcode are those of
 * LocationClient.region(), adcode 0 if none) and the POI list holds that one spot.
 */
public class ReverseGeoCodeResult extends SearchResult {
    /** Parts of the address. */
    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String town = "";
        public String street = "";
        public String streetNumber = "";
        public int adcode;
    }

    private LatLng location;
    private String address;
    private AddressComponent addressDetail;
    private List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location) {
        if (location == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        this.location = location;
        address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
        addressDetail = new AddressComponent();
        addressDetail.street = address;
        String[] region = LocationClient.region();
        addressDetail.province = region[0];
        addressDetail.city = region[1];
        addressDetail.district = region[2];
        addressDetail.adcode = region[3].isEmpty() ? 0 : Integer.parseInt(region[3]);
        PoiInfo spot = new PoiInfo();
        spot.name = address;
        spot.address = address;
        spot.location = location;
        poiList = new ArrayList<>();
        poiList.add(spot);
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public int getAdcode() {
        return addressDetail == null ? 0 : addressDetail.adcode;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
