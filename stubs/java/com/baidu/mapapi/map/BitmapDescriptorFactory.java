/* Stand-in for the Baidu map SDK (not served by the registry): makes marker icons. */
package com.baidu.mapapi.map;

/** Makes marker icons from drawable resources (no Context needed until drawn). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
