/* Stand-in for the AndroidPicker library's DateTimePicker (not served by the registry). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;

/**
 * Date then time: Android's DatePickerDialog followed by a 24-hour TimePickerDialog; reports
 * two-digit month, day, hour and minute.
 */
public class DateTimePicker extends BasePicker {

    private final DatePicker datePicker;
    private int hour;
    private int minute;
    private OnYearMonthDayTimePickListener listener;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    /**
     * The mode is ignored and the time dialog is always 24-hour, whereas the library's picker uses
     * it to choose its time mode.
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        datePicker = new DatePicker(activity, 0);
    }

    public void setDateRangeStart(int year, int month, int day) {
        datePicker.setDateRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        datePicker.setDateRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        datePicker.setSelectedItem(year, month, day);
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        datePicker.setOnDatePickListener((y, m, d) -> new TimePickerDialog(activity, (view, h, min) -> {
            if (listener != null) {
                listener.onDateTimePicked(y, m, d, two(h), two(min));
            }
        }, hour, minute, true).show());
        datePicker.show();
    }
}
