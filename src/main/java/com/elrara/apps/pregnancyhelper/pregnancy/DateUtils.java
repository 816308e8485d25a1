/*
 * Static helpers that read, shift and format epoch-millisecond times in the default Calendar's
 * zone. Each method builds a fresh Calendar through getCalendar, so none of them share state. The
 * formatters build Chinese month/day text, and getWeekdayName maps Calendar weekday constants to
 * short day names.
 */
package com.elrara.apps.pregnancyhelper.pregnancy;

import java.util.Calendar;

public class DateUtils {

    public static String formatDateTime(long dateTime) {
        Calendar calendar = getCalendar(dateTime);
        StringBuilder sb = new StringBuilder();

        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String dayOfWeek = getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK));

        // A Tuesday, 5 March at 9:07 gives "3月5日  周二  09:07".
        sb.append(month).append("月").append(dayOfMonth).append("日");
        sb.append("  ").append(dayOfWeek);

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // The hour is zero-padded to two digits; the leading two spaces separate it from the
        // weekday.
        String hourText = hourOfDay < 10 ? "  0"+hourOfDay : "  " + hourOfDay;
        sb.append(hourText);

        int minute = calendar.get(Calendar.MINUTE);
        String minuteText = minute < 10 ? ":0"+minute : ":" + minute;
        sb.append(minuteText);


        return sb.toString();
    }

    public static int getDayOfWeek(long dateTime) {
        Calendar calendar = getCalendar(dateTime);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getWeekdayName(int dayOfWeek) {
        String dayOfWeekText = "";
        // The input is matched against Calendar.SUNDAY through SATURDAY; any other value returns
        // the empty string.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeekText = "周日";
                break;
            case Calendar.MONDAY:
                dayOfWeekText = "周一";
                break;
            case Calendar.TUESDAY:
                dayOfWeekText = "周二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekText = "周三";
                break;
            case Calendar.THURSDAY:
                dayOfWeekText = "周四";
                break;
            case Calendar.FRIDAY:
                dayOfWeekText = "周五";
                break;
            case Calendar.SATURDAY:
                dayOfWeekText = "周六";
                break;
        }

        return dayOfWeekText;
    }

    public static int getDayOfMonth(long dateTime) {
        Calendar calendar = getCalendar(dateTime);

        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(long dateTime) {
        Calendar calendar = getCalendar(dateTime);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long dateTime) {
        Calendar calendar = getCalendar(dateTime);
        return calendar.get(Calendar.MINUTE);
    }

    private static Calendar getCalendar(long dateTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTime);
        return c;
    }

    public static String formatDate(long dateTime) {
        Calendar c = getCalendar(dateTime);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        // The year is not padded, and neither are month or day; for example "2020年3月5日".
        return year + "年" + month + "月" + dayOfMonth + "日";
    }

    public static String formatMonthDay(long dateTime) {
        Calendar c = getCalendar(dateTime);
        int month = c.get(Calendar.MONTH) + 1;
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        return month + "月" + dayOfMonth + "日";
    }

    public static long addDays(long dateTime, int days) {
        Calendar c = getCalendar(dateTime);
        // Calendar.add carries across month and year ends, so 31 January plus 1 gives 1 February;
        // a negative count moves back.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /**
     *
     * @param startTime start time
     * @param endTime end time
     * @return days difference between
     */
    public static int daysBetween(long startTime, long endTime) {
        // convert to days
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        // Both ends have hour, minute and second set to zero, so only the calendar day decides the
        // count.
        clearTimeOfDay(c);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(endTime);
        clearTimeOfDay(c2);

        // Whole seconds are divided by 86400 and rounded, so a span one hour short or long, as
        // across a daylight-saving change, still counts as a whole day. For example, 71 hours
        // gives 2.96, which becomes 3. If endTime is earlier, the result is negative.
        return (int) Math.round((c2.getTimeInMillis() / 1000 - c.getTimeInMillis()/1000)  / (24 * 3600.0));
    }

    private static void clearTimeOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
    }

    public static long setCalendarField(long dateTime, int field, int value) {
        Calendar c = getCalendar(dateTime);
        // Only the given field changes. Setting HOUR_OF_DAY to 12 on 08:35:10 gives 12:35:10 on
        // the same day.
        c.set(field, value);
        return c.getTimeInMillis();
    }
}
