package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling single-column picker over a list of items; subclasses say how an item is shown.
 */
public abstract class BaseWheelView<T> extends NumberPicker {

    protected final List<T> items = new ArrayList<>();

    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps the picker's own text field from taking focus and opening the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        showItems();
    }

    protected abstract String getItemText(T item);

    /**
     * Replaces the items and selects the first.
     */
    public void setData(ArrayList<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        showItems();
    }

    private void showItems() {
        // At least one slot, so with no items the range is 0..0 showing a blank entry.
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            String text = getItemText(items.get(i));
            texts[i] = text == null ? "" : text;
        }
        // Cleared first so the old labels never have to cover the new range while min and max
        // change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        // Set again because changing the range can turn wrapping back on.
        setWrapSelectorWheel(false);
    }

    /**
     * Index of the selected item.
     */
    public int getSelected() {
        return getValue();
    }

    /**
     * The selected item, or null when there are none.
     */
    public T getWork() {
        int index = getValue();
        // With no items, index 0 is the blank slot, so this gives null.
        return index < items.size() ? items.get(index) : null;
    }
}
