/* Stand-in for MPAndroidChart (not served by the registry): the chart view base. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** Keeps the data it is given and draws it plainly; with no entries it shows the no-data text. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected OnChartValueSelectedListener selectedListener;
    private String noDataText = "No chart data available.";
    /**
     * The description and legend settings are stored but never drawn here, whereas the library
     * draws both on the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectedListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF7BD33);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }

    /** Draws the data, which has at least one entry. */
    protected abstract void drawData(Canvas canvas);

    static String format(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.format("%.2f", v);
    }
}
