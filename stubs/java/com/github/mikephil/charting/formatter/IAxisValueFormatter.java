/* Stand-in for MPAndroidChart (not served by the registry): turns an axis value into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Gives the label for an axis value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
