/* Stand-in for the Baidu map SDK (not served by the registry): the map view (no tiles: a plain grid). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * A plain FrameLayout that draws a grid, the centre coordinates and the markers. Dragging moves
 * the centre and reports the status change to the BaiduMap listeners.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Both lifecycle bodies are empty here, while the SDK's MapView resumes map rendering in
     * onResume and pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Here this only drops the markers, while the SDK's onDestroy also releases the map view's own
     * resources.
     */
    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0 && w > 0) map.loaded();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        MapStatus s = map.getMapStatus();
        if (s == null || s.target == null) return;
        float d = getResources().getDisplayMetrics().density, step = 64 * d;
        Point origin = map.getProjection().toScreenLocation(new com.baidu.mapapi.model.LatLng(0, 0));
        paint.setColor(0xFFDDD8CE);
        for (float x = ((origin.x % step) + step) % step; x < getWidth(); x += step) c.drawLine(x, 0, x, getHeight(), paint);
        for (float y = ((origin.y % step) + step) % step; y < getHeight(); y += step) c.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(0xFF666666);
        paint.setTextSize(11 * d);
        c.drawText(String.format(Locale.US, "%.6f, %.6f", s.target.latitude, s.target.longitude), 6 * d, getHeight() - 6 * d, paint);
        for (Marker m : map.markers) {
            Point p = m.options.fixedScreenPosition != null ? m.options.fixedScreenPosition
                    : m.options.position == null ? null : map.getProjection().toScreenLocation(m.options.position);
            if (p == null) continue;
            Drawable icon = null;
            try {
                if (m.options.icon != null) icon = getResources().getDrawable(m.options.icon.resId);
            } catch (RuntimeException e) {
                icon = null;
            }
            if (icon == null) {
                paint.setColor(0xFFE53935);
                c.drawCircle(p.x, p.y - 8 * d, 8 * d, paint);
                continue;
            }
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * d);
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (24 * d);
            icon.setBounds(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
            icon.draw(c);
        }
    }

    /**
     * Only single-finger drags move the centre here; the SDK view also handles pinch zoom and
     * other map gestures, which this stub ignores.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MapStatus s = map.getMapStatus();
        if (s == null || s.target == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                map.dragStart();
                break;
            case MotionEvent.ACTION_MOVE:
                map.move(new MapStatus(map.getProjection().fromOffset(lastX - ev.getX(), lastY - ev.getY()), s.zoom), 1);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.move(s, 2);
                break;
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return true;
    }
}
