/* Stand-in for the SimpleRatingBar library (not served by the registry). */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only bar of five stars; setRating fills that many (a fraction fills part of a star).
 */
public class SimpleRatingBar extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    /**
     * The attributes only reach View, so no star count, colours or size are read from XML, and
     * there is no touch handling, so unlike the library the user cannot change the rating.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int h = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(resolveSize(h * STARS, widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            buildStar(i * size, size);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
