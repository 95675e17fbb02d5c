/* Stand-in for MPAndroidChart (not served by the registry): a y axis. */
package com.github.mikephil.charting.components;

/** Left or right y axis. */
public class YAxis extends AxisBase {
}
