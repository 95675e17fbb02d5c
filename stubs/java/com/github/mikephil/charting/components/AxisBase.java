/* Stand-in for MPAndroidChart (not served by the registry): an axis: range, lines and labels. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Axis settings; a range end left unset (NaN) follows the data. */
public class AxisBase extends ComponentBase {
    boolean drawAxisLine = true;
    float min = Float.NaN;
    float max = Float.NaN;
    int labelCount = 6;
    IAxisValueFormatter formatter;

    /**
     * Ignored in this stub; MPAndroidChart draws or hides the axis grid lines.
     */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public float getAxisMinimum() {
        return min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    public float getAxisMaximum() {
        return max;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Label for a value, through the formatter if one is set. */
    public String getFormattedLabel(float value) {
        if (formatter != null) return formatter.getFormattedValue(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
