/* Stand-in for the Baidu map SDK (not served by the registry): a change of map status. */
package com.baidu.mapapi.map;

/** The status a map moves to. */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
