/*
 * Checks DateUtils' day counting, date arithmetic and formatting on local-time instants built with
 * Calendar.
 */
package com.elrara.apps.pregnancyhelper.pregnancy;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    /**
     * Takes a 1-based month, because Calendar months start at 0. clear() zeroes the seconds and
     * milliseconds, so each instant is exactly the given minute.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void daysBetweenCountsCalendarDaysBothWays() {
        // Two hours apart but on different dates counts as 1. Almost 24 hours on one date counts
        // as 0, so only calendar dates matter.
        assertEquals(1, DateUtils.daysBetween(at(2026, 3, 1, 23, 0), at(2026, 3, 2, 1, 0)));
        assertEquals(0, DateUtils.daysBetween(at(2026, 3, 1, 0, 5), at(2026, 3, 1, 23, 55)));
        // From 2 March to 7 December 2026 is 280 days. The count is negative when the second
        // instant is earlier.
        assertEquals(-280, DateUtils.daysBetween(at(2026, 12, 7, 8, 0), at(2026, 3, 2, 20, 0)));
    }

    @Test
    public void addDaysRollsOverMonthAndYearEnds() {
        assertEquals(DateUtils.formatDate(at(2027, 2, 1, 0, 0)), DateUtils.formatDate(DateUtils.addDays(at(2027, 1, 31, 0, 0), 1)));
        // Stepping back one day from 1 January 2027 crosses into the previous year.
        assertEquals("2026年12月31日", DateUtils.formatDate(DateUtils.addDays(at(2027, 1, 1, 0, 0), -1)));
    }

    @Test
    public void formatDateTimePadsHourAndMinute() {
        // 5 March 2026 is a Thursday; 9:07 is written as 09:07.
        assertEquals("3月5日  周四  09:07", DateUtils.formatDateTime(at(2026, 3, 5, 9, 7)));
    }
}
