/* Stand-in for the Baidu location SDK (not served by the registry): the location client. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets fixes from Android's LocationManager: start() hands on the newest last-known location of the
 * enabled providers (passive left out) and, with a scan span of 1000 ms or more, their updates
 * until stop().
 */
public class LocationClient {
    private static LatLng lastFix;
    private static String[] region = {"", "", "", ""};
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager manager;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The last fix any client received, or null; the search stand-ins place results there. */
    public static LatLng lastFix() {
        return lastFix;
    }

    /**
     * For tests only (there is no geocoding service): the province, city, district and adcode the
     * fixes and searches report from now on; null restores none known ("" each).
     */
    public static void setRegion(String province, String city, String district, String adcode) {
        region = province == null ? new String[]{"", "", "", ""} : new String[]{province, city, district, adcode};
    }

    /** Province, city, district and adcode of the device's region ("" each if none is known). */
    public static String[] region() {
        return region.clone();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        Location best = null;
        try {
            for (String p : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(p) || !option.openGps && LocationManager.GPS_PROVIDER.equals(p)) continue;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                if (option.scanSpan >= 1000) manager.requestLocationUpdates(p, option.scanSpan, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        if (best != null) {
            final Location fix = best;
            handler.post(() -> deliver(fix));
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (manager != null) manager.removeUpdates(updates);
        manager = null;
    }

    private void deliver(Location l) {
        lastFix = new LatLng(l.getLatitude(), l.getLongitude());
        BDLocation b = new BDLocation(l, option.needPoiList);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(b);
    }
}
