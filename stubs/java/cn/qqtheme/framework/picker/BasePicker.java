/* Stand-in for the AndroidPicker library (not served by the registry): shared picker setters. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

/**
 * Common part of the pickers, which show Android's date/time dialogs. The wheel styling setters
 * are accepted and have no effect on those dialogs.
 */
public abstract class BasePicker {

    protected final Activity activity;

    BasePicker(Activity activity) {
        this.activity = activity;
    }

    static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void setTextColor(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setTextPadding(int padding) {
    }
}
