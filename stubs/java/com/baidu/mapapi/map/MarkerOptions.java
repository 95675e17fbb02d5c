/* Stand-in for the Baidu map SDK (not served by the registry): marker settings. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Settings for a marker added through BaiduMap.addOverlay. */
public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    Point fixedScreenPosition;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Ignored here; the SDK keeps this setting.
     */
    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    /** Pins the marker to this screen point instead of its position. */
    public MarkerOptions fixedScreenPosition(Point point) {
        fixedScreenPosition = point;
        return this;
    }
}
