/* Stand-in for the LabelsView library (not served by the registry). */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Wrapping rows of single-select text labels. A tap on an enabled label selects it and tells the
 * OnLabelClickListener.
 */
public class LabelsView extends ViewGroup {

    private final int gap;
    private List<?> data;
    private OnLabelClickListener onLabelClickListener;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One 8dp gap serves as both the label spacing and the row spacing, and label padding,
        // colours and text style are fixed here; the library reads its margins, padding and label
        // styling from layout attributes, which this stub ignores.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data = labels;
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(gap * 2, gap, gap * 2, gap);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFF3BCCD5));
            bg.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(0xFFCCCCCC));
            bg.addState(new int[0], new ColorDrawable(0xFFF0F0F0));
            label.setBackground(bg);
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFFFFFFF, 0xFF333333}));
            final int position = i;
            label.setOnClickListener(v -> {
                setSelects(position);
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick((TextView) v, data.get(position), position);
                }
            });
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    /** Selects the labels at these positions and clears the others. */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = false;
            for (int p : positions) {
                selected |= p == i;
            }
            getChildAt(i).setSelected(selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
