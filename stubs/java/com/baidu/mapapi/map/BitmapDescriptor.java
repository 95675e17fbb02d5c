/* Stand-in for the Baidu map SDK (not served by the registry): a marker icon. */
package com.baidu.mapapi.map;

/** Marker icon, kept as a drawable resource id and drawn by the MapView. */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
