/* Stand-in for MPAndroidChart (not served by the registry): the x axis. */
package com.github.mikephil.charting.components;

/** X axis with its position. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
