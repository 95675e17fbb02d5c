/*
 * Draws stacked bars into the frame that the base chart lays out. setData stores the categories,
 * the named series and their colours, then asks for a redraw. getMaxValue scales the plot so that
 * the tallest stack reaches its top. drawData draws the legend in line with the title, then the
 * bar segments for each category.
 */
package com.alpha.gather.business.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stacked bar chart: for each category one bar made of every series' value, bottom to top in
 * the map's order, each series in the colour at the same index; a legend sits under the title.
 */
public class BarChartView extends BaseChartView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LinkedHashMap<String, List<Float>> series = new LinkedHashMap<>();
    private List<Integer> colors = new ArrayList<>();

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The lists are kept by reference, not copied, so later changes by the caller show at the next
     * draw; a null argument becomes an empty collection.
     */
    public void setData(List<String> categories, LinkedHashMap<String, List<Float>> series, List<Integer> colors) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
        this.series = series == null ? new LinkedHashMap<String, List<Float>>() : series;
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
        invalidate();
    }

    /**
     * The fallback covers series beyond the end of the colour list and null entries in it.
     */
    private int colorAt(int index) {
        return index < colors.size() && colors.get(index) != null ? colors.get(index) : Color.GRAY;
    }

    /**
     * The result is the largest stack total; e.g. series [3, 5] and [2, 1] give totals 5 and 6, so
     * 6.
     */
    @Override
    protected float getMaxValue() {
        float max = 0f;
        for (int i = 0; i < categories.size(); i++) {
            float sum = 0f;
            for (List<Float> values : series.values()) {
                // A series shorter than the categories adds 0 for the missing ones.
                sum += valueAt(values, i);
            }
            max = Math.max(max, sum);
        }
        return max;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float bottom, float step, float max) {
        float legendX = left + textPaint.measureText(title) + 16 * density;
        // This equals the title's baseline (pad plus text height), so the legend shares the
        // title's line.
        float legendY = 12 * density + textPaint.getTextSize();
        int s = 0;
        for (String name : series.keySet()) {
            barPaint.setColor(colorAt(s++));
            canvas.drawRect(legendX, legendY - textPaint.getTextSize() * 0.8f, legendX + 8 * density, legendY, barPaint);
            canvas.drawText(name, legendX + 11 * density, legendY, textPaint);
            // Moves past the 8dp swatch, its 3dp gap and the name, then adds 10dp of spacing.
            legendX += 11 * density + textPaint.measureText(name) + 10 * density;
        }
        // Each bar fills half of its category's slot and is centred on it.
        float barWidth = step * 0.5f;
        for (int i = 0; i < categories.size(); i++) {
            float x = left + (i + 0.5f) * step - barWidth / 2;
            float y = bottom;
            s = 0;
            for (List<Float> values : series.values()) {
                // With a 100px plot, a value of 3 and a max of 6, the segment is 50px tall.
                float height = (bottom - top) * valueAt(values, i) / max;
                barPaint.setColor(colorAt(s++));
                canvas.drawRect(x, y - height, x + barWidth, y, barPaint);
                // The next series' segment starts on top of this one.
                y -= height;
            }
        }
    }
}
