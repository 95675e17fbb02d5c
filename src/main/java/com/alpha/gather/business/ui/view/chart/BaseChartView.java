/*
 * Frame for the charts, which subclasses fill with data. onMeasure picks a default height; onDraw
 * draws the title, the axis, the max label and the category labels. It then hands the plot bounds,
 * the slot width and the scale to drawData. Subclasses supply categories, getMaxValue and
 * drawData.
 */
package com.alpha.gather.business.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Common frame of the simple charts: a title at the top, category labels along the bottom axis
 * and a plot area between them whose top stands for the largest value.
 */
public abstract class BaseChartView extends View {

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to scale every size and text length.
     */
    protected final float density;
    protected String title = "";
    /**
     * Subclasses replace this list in their setData; its size sets the number of slots along the
     * axis.
     */
    protected List<String> categories = new ArrayList<>();

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    public void setTitleChartView(String title) {
        // Null becomes empty so that drawText and measureText never get null.
        this.title = title == null ? "" : title;
        invalidate();
    }

    /**
     * The largest value the plot has to fit (at least 1).
     */
    protected abstract float getMaxValue();

    /**
     * Draws the data into the plot area; x of category i is left + (i + 0.5) * step.
     */
    protected abstract void drawData(Canvas canvas, float left, float top, float bottom, float step, float max);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the exact size when one is given, at most 200dp under an upper limit, and 200dp
        // when unconstrained.
        int height = resolveSize((int) (200 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 12 * density;
        float textHeight = textPaint.getTextSize();
        canvas.drawText(title, pad, pad + textHeight, textPaint);
        float left = pad;
        // Leaves room above the plot for the title and for the max label.
        float top = pad * 2 + textHeight * 2;
        // Leaves 1.5 text heights below the axis for the category labels.
        float bottom = getHeight() - pad - textHeight * 1.5f;
        float right = getWidth() - pad;
        canvas.drawLine(left, bottom, right, bottom, linePaint);
        int count = categories.size();
        // With no categories, or a view too short for a plot, only the title and the axis line are
        // drawn; this also keeps the division below from dividing by zero.
        if (count == 0 || bottom <= top) {
            return;
        }
        // E.g. 400px between the margins and 4 categories give 100px slots.
        float step = (right - left) / count;
        // A floor of 1 keeps subclasses from dividing by zero when every value is 0.
        float max = Math.max(1f, getMaxValue());
        canvas.drawText(format(max), left, top - textHeight * 0.5f, textPaint);
        for (int i = 0; i < count; i++) {
            String label = categories.get(i) == null ? "" : categories.get(i);
            // Centres the label under its slot's middle.
            float x = left + (i + 0.5f) * step - textPaint.measureText(label) / 2;
            canvas.drawText(label, x, bottom + textHeight * 1.3f, textPaint);
        }
        drawData(canvas, left, top, bottom, step, max);
    }

    protected static float valueAt(List<Float> values, int index) {
        // Missing, short or null data counts as 0, so uneven lists still draw.
        if (values == null || index >= values.size() || values.get(index) == null) {
            return 0f;
        }
        return values.get(index);
    }

    protected static String format(float value) {
        // Whole numbers print without decimals (5.0 gives "5"), others with two (2.5 gives
        // "2.50"), in the default locale.
        return value == (long) value ? String.valueOf((long) value) : String.format("%.2f", value);
    }
}
