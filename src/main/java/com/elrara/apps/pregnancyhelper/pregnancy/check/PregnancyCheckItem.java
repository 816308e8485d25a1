/*
 * One scheduled pregnancy check: its number, pregnancy week, date in milliseconds and points text.
 * Items built from JSON get date 0 until a date is set. addWeeks derives a week's date by counting
 * back from a due date.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import org.json.JSONObject;

import java.util.Calendar;

import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;

public class PregnancyCheckItem {

    private int times;
    private int week;
    private long date;
    private String points;

    public PregnancyCheckItem(int times, int week, Long date, String points) {
        this.times = times;
        this.week = week;
        this.date = date;
        this.points = points;
    }

    public int getTimes() {
        return times;
    }

    public int getWeek() {
        return week;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Treats date as the due date, 280 days from the start. Week 12 moves it by 84 − 280 = −196
     * days, and the hour of day is then set to 8.
     */
    public static long addWeeks(long date, int weeks) {
        final int oneDayChange = (weeks * 7  - 280);
        long newDate = DateUtils.setCalendarField(DateUtils.addDays(date, oneDayChange), Calendar.HOUR_OF_DAY, 8);
        return newDate;
    }

    public static PregnancyCheckItem fromJson(JSONObject data) {
        final int times = data.optInt("times");
        final int week = data.optInt("week");
        final String points = data.optString("points");

        // The date is left as 0 until setDate fills it. Missing JSON keys give 0 for the ints and
        // an empty string for points.
        return new PregnancyCheckItem(times, week, 0L, points);
    }
}
