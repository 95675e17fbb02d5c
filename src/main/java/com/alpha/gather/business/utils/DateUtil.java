package com.alpha.gather.business.utils;

import com.alpha.gather.business.entity.index.MyDateItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date text helpers. Dates are "yyyy-MM-dd", date-times "yyyy-MM-dd HH:mm".
 */
public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    public static String getCurrentDate(String pattern) {
        // A new formatter per call, since one SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateTime() {
        return getCurrentDate(DATE_TIME);
    }

    /**
     * The same time one day earlier, the default start of a custom range.
     */
    public static String getLastDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the change into month and year, so the first of a month gives the last
        // day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(calendar.getTime());
    }

    public static int getY(String date) {
        return field(date, 0, Calendar.getInstance().get(Calendar.YEAR));
    }

    public static int getMM(String date) {
        // Calendar months are 0-based; +1 matches the 1 to 12 in the text.
        return field(date, 1, Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static int getdd(String date) {
        return field(date, 2, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * This month and the two before it, newest first: name "2020年05月", value "2020-05".
     */
    public static List<MyDateItem> getRecent3M() {
        List<MyDateItem> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Pinned to day 1 so each step back lands on the first of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 3; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // Months are zero-padded to two digits, as in the value "2020-05".
            String mm = month < 10 ? "0" + month : "" + month;
            list.add(new MyDateItem(year + "年" + mm + "月", year + "-" + mm));
            calendar.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /**
     * The index-th number in the text (numbers are split on any non-digit), or the fallback when
     * the text has no such number.
     */
    private static int field(String text, int index, int fallback) {
        if (text == null) {
            return fallback;
        }
        // Any run of non-digits splits, so a "yyyy-MM-dd HH:mm" text gives five parts, index 0 to
        // 4. Leading non-digits leave an empty first part, which falls back.
        String[] parts = text.trim().split("\\D+");
        if (parts.length > index && !parts[index].isEmpty()) {
            try {
                // Digit runs too long for an int throw and fall back.
                return Integer.parseInt(parts[index]);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * Reads the fields of a "yyyy-MM-dd HH:mm" text; a missing field falls back to now.
     */
    public static class DateTimeFieldParser {

        public static int getY(String dateTime) {
            return DateUtil.getY(dateTime);
        }

        public static int getMM(String dateTime) {
            return DateUtil.getMM(dateTime);
        }

        public static int getdd(String dateTime) {
            return DateUtil.getdd(dateTime);
        }

        public static int getHH(String dateTime) {
            return field(dateTime, 3, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        }

        /**
         * The minute field (the last field of the text).
         */
        public static int getss(String dateTime) {
            // There is no seconds field; index 4 is the minute.
            return field(dateTime, 4, Calendar.getInstance().get(Calendar.MINUTE));
        }
    }
}
