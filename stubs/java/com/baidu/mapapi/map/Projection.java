/* Stand-in for the Baidu map SDK (not served by the registry): map to screen conversion. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Web-Mercator conversion between points and view pixels around the current centre. */
public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        double s = scale(status.zoom);
        return new Point((int) Math.round(width / 2.0 + (worldX(p.longitude) - worldX(status.target.longitude)) * s),
                (int) Math.round(height / 2.0 + (worldY(p.latitude) - worldY(status.target.latitude)) * s));
    }

    /** The point shown at the given pixel offset from the centre. */
    LatLng fromOffset(float dx, float dy) {
        double s = scale(status.zoom);
        double x = worldX(status.target.longitude) + dx / s, y = worldY(status.target.latitude) + dy / s;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(Math.max(-85, Math.min(85, lat)), ((x * 360 - 180) % 360 + 540) % 360 - 180);
    }

    private static double scale(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    private static double worldY(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }
}
