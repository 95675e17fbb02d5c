/*
 * Adds a tappable clear icon to an EditText by swapping its right compound drawable in and out.
 * The icon is the right drawable given in XML or, failing that, the platform clear icon at 20dp.
 * Focus and text changes decide whether it is set, and a touch released inside its area empties
 * the text instead of passing the event on.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field.
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Uses the platform edit-text style so the view looks like a plain EditText.
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    private void init() {
        // Read before setClearIconVisible(false) removes it; index 2 is the right drawable.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // Example: at density 3 the icon is 60 by 60 px.
            int size = (int) (getResources().getDisplayMetrics().density * 20);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // onTextChanged can run during the superclass constructor, before init has set the
        // drawable; this return covers that call.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables untouched.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 400, total right padding 80 (padding plus icon), plain right padding
            // 16 → a release at x from 320 to 384 clears the text.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
