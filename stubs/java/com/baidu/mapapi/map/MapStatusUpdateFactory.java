/* Stand-in for the Baidu map SDK (not served by the registry): makes map status changes. */
package com.baidu.mapapi.map;

/** Makes status changes. */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
