/* Stand-in for the AndroidPicker library's TimePicker (not served by the registry). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;

/**
 * Hour-minute picker shown as Android's 24-hour TimePickerDialog; reports two-digit values.
 */
public class TimePicker extends BasePicker {

    public static final int HOUR_24 = 0;

    private int hour;
    private int minute;
    private OnTimePickListener listener;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    /** The dialog always offers the whole day, so the range is not applied. */
    public void setRangeStart(int hour, int minute) {
    }

    public void setRangeEnd(int hour, int minute) {
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new TimePickerDialog(activity, (view, h, m) -> {
            if (listener != null) {
                listener.onTimePicked(two(h), two(m));
            }
        }, hour, minute, true).show();
    }
}
