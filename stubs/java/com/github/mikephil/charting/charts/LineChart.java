/* Stand-in for MPAndroidChart (not served by the registry): the line chart view. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each set as a polyline with point circles, left-axis range labels and x labels; grid, drag and zoom
 * settings are ignored.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis only takes 40dp of margin from the plot when enabled; its labels and line are
     * never drawn, unlike the library.
     */
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Grid background, drag, scale, pinch zoom and highlight-per-drag settings take no effect in
     * this stub, while the library applies them to drawing and touch.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas c) {
        float d = density;
        float left = axisLeft.isEnabled() ? 40 * d : 8 * d;
        float right = getWidth() - (axisRight.isEnabled() ? 40 * d : 8 * d);
        float top = 16 * d;
        float bottom = getHeight() - (xAxis.isEnabled() ? 20 * d : 8 * d);
        float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y0 = Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                x0 = Math.min(x0, e.getX());
                x1 = Math.max(x1, e.getX());
                y0 = Math.min(y0, e.getY());
                y1 = Math.max(y1, e.getY());
            }
        }
        x0 = pick(xAxis.getAxisMinimum(), x0);
        x1 = pick(xAxis.getAxisMaximum(), x1);
        y0 = pick(axisLeft.getAxisMinimum(), y0);
        y1 = pick(axisLeft.getAxisMaximum(), y1);
        float xs = (right - left) / (x1 > x0 ? x1 - x0 : 1);
        float ys = (bottom - top) / (y1 > y0 ? y1 - y0 : 1);
        paint.setTextSize(10 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            int i = 0;
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - x0) * xs, py = bottom - (e.getY() - y0) * ys;
                if (i++ == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * d);
            paint.setColor(set.getColor(0));
            c.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - x0) * xs, py = bottom - (e.getY() - y0) * ys;
                paint.setColor(set.getCircleColor());
                c.drawCircle(px, py, set.getCircleRadius() * d, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(0xFF333333);
                    c.drawText(format(e.getY()), px, py - 5 * d, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            int n = Math.max(1, xAxis.getLabelCount());
            for (int i = 0; i < n; i++) {
                float v = x0 + i * (x1 - x0) / n;
                c.drawText(xAxis.getFormattedLabel(v), left + (v - x0) * xs, getHeight() - 6 * d, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) c.drawLine(left, bottom, right, bottom, paint);
        }
        // Only the top and bottom of the range are labelled on the left axis, whereas the library
        // spreads labelCount labels along it.
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(axisLeft.getFormattedLabel(y1), left - 4 * d, top + 4 * d, paint);
            c.drawText(axisLeft.getFormattedLabel(y0), left - 4 * d, bottom, paint);
            if (axisLeft.isDrawAxisLineEnabled()) c.drawLine(left, top, left, bottom, paint);
        }
    }

    private static float pick(float set, float fromData) {
        return Float.isNaN(set) ? fromData : set;
    }
}
