/* Stand-in for the Baidu map SDK (not served by the registry): a marker on the map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;

/** A marker the MapView draws; its animation only reports start and end (the pin does not move). */
public class Marker {
    final MarkerOptions options;
    private Animation animation;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Ends at once; the SDK animates first.
     */
    public void startAnimation() {
        Animation.AnimationListener l = animation == null ? null : animation.getAnimationListener();
        if (l != null) {
            l.onAnimationStart();
            l.onAnimationEnd();
        }
    }
}
