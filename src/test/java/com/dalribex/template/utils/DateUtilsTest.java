/*
 * Feeds DateUtils millisecond strings built from a local GregorianCalendar, so the expected texts
 * hold in whatever time zone the test runs. It also checks that minute counts split into hours and
 * minutes and that amounts keep two decimals.
 */
package com.dalribex.template.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The date, duration and money texts the screens show. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void datesFromTheServersMillis() {
        String millis = String.valueOf(new GregorianCalendar(2025, Calendar.DECEMBER, 1, 8, 5, 9).getTimeInMillis());
        assertEquals("2025-12-01 08:05:09", DateUtils.formatDateTime(millis));
        assertEquals("2025-12-01 08:05", DateUtils.formatDateMinute(millis));
        assertEquals("2025-12-01", DateUtils.formatDate(millis));
        assertEquals("12-01 08:05", DateUtils.formatMonthDayTime(millis));
        assertEquals("08:05", DateUtils.formatDateWithPattern(millis, "HH:mm"));
        // "0" is the server's "no date"; text that is no number shows nothing.
        assertEquals("--", DateUtils.formatDateTime("0"));
        assertEquals("", DateUtils.formatDateTime("abc"));
    }

    @Test
    public void durationAndMoney() {
        assertEquals("45分", DateUtils.formatDuration(45));
        // 135 minutes is 2 hours and 15 minutes, so both parts show; 45 minutes is under an hour
        // and shows minutes only.
        assertEquals("2小时15分", DateUtils.formatDuration(135));
        assertEquals("3.50", DateUtils.formatDecimal(3.5));
    }
}
