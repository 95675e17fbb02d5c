/* Stand-in for MPAndroidChart (not served by the registry): the pie chart view. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws the slices as arcs from the top, clockwise, with an optional hole; a tap selects a slice. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /**
     * The argument is ignored, so the pie cannot be spun by dragging, while the library lets the
     * user rotate it by default.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 4 * density;
    }

    private float total(List<PieEntry> entries) {
        float t = 0;
        for (PieEntry e : entries) t += Math.abs(e.getValue());
        return t;
    }

    @Override
    protected void drawData(Canvas c) {
        PieDataSet set = data.getDataSets().get(0);
        List<PieEntry> entries = set.getValues();
        float total = total(entries), r = radius(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (total <= 0 || r <= 0) return;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = 270;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360;
            paint.setColor(set.getColor(i));
            c.drawArc(oval, angle, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            // Only entry labels are drawn, never slice values, even with draw-values on, whereas
            // the library draws the values too.
            String label = entries.get(i).getLabel();
            if (label != null && !label.isEmpty()) {
                double mid = Math.toRadians(angle + sweep / 2);
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                paint.setTextAlign(Paint.Align.CENTER);
                c.drawText(label, cx + (float) Math.cos(mid) * r * 0.75f, cy + (float) Math.sin(mid) * r * 0.75f, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(0x64FFFFFF);
            c.drawCircle(cx, cy, r * transparentCircleRadius / 100, paint);
            paint.setColor(holeColor);
            c.drawCircle(cx, cy, r * holeRadius / 100, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || !highlightPerTap) return super.onTouchEvent(ev);
        if (ev.getAction() != MotionEvent.ACTION_UP || selectedListener == null) return true;
        float dx = ev.getX() - getWidth() / 2f, dy = ev.getY() - getHeight() / 2f, r = radius();
        double dist = Math.sqrt(dx * dx + dy * dy);
        List<PieEntry> entries = data == null ? null : data.getDataSets().get(0).getValues();
        float total = entries == null ? 0 : total(entries);
        if (total > 0 && dist <= r && (!drawHole || dist >= r * holeRadius / 100)) {
            double a = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360, from = 0;
            for (int i = 0; i < entries.size(); i++) {
                from += Math.abs(entries.get(i).getValue()) / total * 360;
                if (a < from) {
                    // The tapped slice is only reported to the listener and is not redrawn as
                    // highlighted, as the library would show it.
                    selectedListener.onValueSelected(entries.get(i), new Highlight());
                    return true;
                }
            }
        }
        selectedListener.onNothingSelected();
        return true;
    }
}
