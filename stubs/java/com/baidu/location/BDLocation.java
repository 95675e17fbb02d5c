/* Stand-in for the Baidu location SDK (not served by the registry): a location fix. */
package com.baidu.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A fix from the device's LocationManager, in the provider's coordinates. With no geocoding
 * service the region fields are empty and the POI list (when asked for) holds the fix itself,
 * named by its coordinates.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final List<Poi> poiList;

    BDLocation(Location l, boolean withPois) {
        latitude = l.getLatitude();
        longitude = l.getLongitude();
        poiList = withPois ? new ArrayList<Poi>() : null;
        if (withPois) {
            String at = String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
            poiList.add(new Poi(at, at));
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getCountryCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
