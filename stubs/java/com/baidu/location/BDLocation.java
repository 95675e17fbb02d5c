/* Stand-in for the Baidu location SDK (not served by the registry): a location fix. */
package com.baidu.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A fix from the device's LocationManager, in the provider's coordinates. With no geocoding
 * service the region fields are LocationClient.region() and the POI list (when asked for) holds
 * the fix itself, named by its coordinates.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final List<Poi> poiList;
    private final String[] region = LocationClient.region();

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
        return region[0];
    }

    public String getCity() {
        return region[1];
    }

    public String getDistrict() {
        return region[2];
    }

    public String getAdCode() {
        return region[3];
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
