/*
 * Draws one series as connected points over the base chart's categories, with the value written
 * above each point. setData stores the data and asks for a redraw. getMaxValue gives the largest
 * value for scaling, and drawData maps each value to a height in the plot.
 */
package com.alpha.gather.business.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one series over the categories, with each point's value written above it.
 */
public class LineChartView extends BaseChartView {

    private final Paint seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index i belongs to category i; values past the number of categories are neither scaled nor
     * drawn.
     */
    private List<Float> values = new ArrayList<>();

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        seriesPaint.setColor(Color.parseColor("#F49E0B"));
        seriesPaint.setStrokeWidth(2 * density);
    }

    public void setData(List<String> categories, List<Float> values) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
        this.values = values == null ? new ArrayList<Float>() : values;
        invalidate();
    }

    @Override
    protected float getMaxValue() {
        float max = 0f;
        for (int i = 0; i < categories.size(); i++) {
            max = Math.max(max, valueAt(values, i));
        }
        return max;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float bottom, float step, float max) {
        // These are read only from the second point on, after the first pass has set them.
        float lastX = 0, lastY = 0;
        for (int i = 0; i < categories.size(); i++) {
            float value = valueAt(values, i);
            float x = left + (i + 0.5f) * step;
            // With top 50, bottom 150, value 3 and max 6, the point sits at y 100.
            float y = bottom - (bottom - top) * value / max;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, seriesPaint);
            }
            canvas.drawCircle(x, y, 3 * density, seriesPaint);
            String text = format(value);
            // The label is centred 5dp above the point.
            canvas.drawText(text, x - textPaint.measureText(text) / 2, y - 5 * density, textPaint);
            lastX = x;
            lastY = y;
        }
    }
}
