/* Stand-in for the AndroidPicker library's DatePicker (not served by the registry). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Year-month-day picker shown as Android's DatePickerDialog; reports two-digit month and day.
 */
public class DatePicker extends BasePicker {

    private final Calendar selected = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private OnYearMonthDayPickListener listener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** The mode is ignored: the dialog always picks year, month and day. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setDateRangeStart(int year, int month, int day) {
        start = new GregorianCalendar(year, month - 1, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        end = new GregorianCalendar(year, month - 1, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selected.set(year, month - 1, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            if (listener != null) {
                listener.onDatePicked(String.valueOf(y), two(m + 1), two(d));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
    }
}
