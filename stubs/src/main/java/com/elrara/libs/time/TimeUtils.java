// Stand-in for the maker's time helper: calendar days between two timestamps (local time).
package com.elrara.libs.time;

import java.util.Calendar;

public class TimeUtils {

    public static int daysBetween(long fromMillis, long toMillis) {
        // Midnight to midnight, rounded, so a daylight-saving day of 23 or 25 hours still counts as one.
        return (int) Math.round((startOfDay(toMillis) - startOfDay(fromMillis)) / 86400000.0);
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
