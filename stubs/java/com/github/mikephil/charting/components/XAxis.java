/* Stand-in for MPAndroidChart (not served by the registry): the x axis. */
package com.github.mikephil.charting.components;

/** X axis (labels are drawn at the bottom). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored in this stub; MPAndroidChart stores the position.
     */
    public void setPosition(XAxisPosition position) {
    }
}
