/* Stand-in for MPAndroidChart (not served by the registry): a line series with its look. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Line series: width, point circles and curve mode (drawn as a polyline either way). */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { CUBIC_BEZIER }

    float lineWidth = 1f;
    float circleRadius = 4f;
    int circleColor = 0xFF8CEAFF;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Ignored in this stub; MPAndroidChart keeps the mode and curves the line.
     */
    public void setMode(Mode mode) {
    }
}
