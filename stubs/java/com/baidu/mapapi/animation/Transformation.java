/* Stand-in for the Baidu map SDK (not served by the registry): a marker move through screen points. */
package com.baidu.mapapi.animation;

import android.graphics.Point;

/** A marker move through screen points (not played: the points are not kept). */
public class Transformation extends Animation {
    public Transformation(Point... points) {
    }
}
