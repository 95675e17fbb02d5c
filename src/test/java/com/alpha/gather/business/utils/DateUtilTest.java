/*
 * Checks DateUtil's field readers for date and date-time texts, and checks that a missing or
 * absent field falls back to the current clock. It also checks the current-date helpers and the
 * list of the last three months. The fallback assertions compare against a Calendar read at test
 * time, so they could differ if the clock crossed an hour or a year boundary during the test.
 */
package com.alpha.gather.business.utils;

import com.alpha.gather.business.entity.index.MyDateItem;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DateUtilTest {

    @Test
    public void fieldsAreReadFromDateTextsAndMissingOnesFallBackToNow() {
        assertEquals(2020, DateUtil.getY("2020-05-06"));
        assertEquals(5, DateUtil.getMM("2020-05-06"));
        assertEquals(6, DateUtil.getdd("2020-05-06"));
        String dt = "2019-12-31 23:07";
        assertEquals(2019, DateUtil.DateTimeFieldParser.getY(dt));
        assertEquals(12, DateUtil.DateTimeFieldParser.getMM(dt));
        assertEquals(31, DateUtil.DateTimeFieldParser.getdd(dt));
        assertEquals(23, DateUtil.DateTimeFieldParser.getHH(dt));
        // getss returns the field after the hour, here 7 from 23:07.
        assertEquals(7, DateUtil.DateTimeFieldParser.getss(dt));

        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), DateUtil.getY(null));
        // A date with no time part yields the current hour rather than zero.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), DateUtil.DateTimeFieldParser.getHH("2019-12-31"));
        String today = DateUtil.getCurrentDate("yyyy-MM-dd");
        assertEquals(now.get(Calendar.MONTH) + 1, DateUtil.getMM(today));
        assertEquals(today, DateUtil.getCurrentDateTime().substring(0, 10));
        // 16 characters matches a text of the same shape as dt, which is date, space, hours and
        // minutes.
        assertEquals(16, DateUtil.getLastDateTime().length());
    }

    @Test
    public void recentThreeMonthsAreNewestFirstAcrossTheYear() {
        List<MyDateItem> months = DateUtil.getRecent3M();
        Calendar c = Calendar.getInstance();
        // The calendar is set to day 1 so that each one-month step back lands on the previous
        // month, whatever today's day number is.
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (MyDateItem m : months) {
            String value = String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            assertEquals(value, m.getValue());
            // The display name is the value with the dash replaced by 年 and 月 appended.
            assertEquals(value.replace("-", "年") + "月", m.getName());
            c.add(Calendar.MONTH, -1);
        }
        assertEquals(3, months.size());
    }
}
