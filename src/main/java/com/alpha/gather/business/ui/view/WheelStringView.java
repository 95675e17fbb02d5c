package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Picker over plain strings; the listener hears of every change of the selected item.
 */
public class WheelStringView extends BaseWheelView<String> {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private OnSelectListener onSelectListener;

    public WheelStringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The change listener is set once here; setOnSelectListener only swaps the target it
        // forwards to.
        init();
    }

    private void init() {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Skips a position with no item behind it. Both callbacks fire together on each
                // change, so endSelect does not wait for the wheel to stop.
                if (onSelectListener != null && newVal < items.size()) {
                    onSelectListener.selecting(newVal, items.get(newVal));
                    onSelectListener.endSelect(newVal, items.get(newVal));
                }
            }
        });
    }

    @Override
    protected String getItemText(String item) {
        return item;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Replaces the items (e.g. the times for a newly picked date) and selects the first.
     */
    public void refreshData(ArrayList<String> data) {
        setData(data);
    }
}
