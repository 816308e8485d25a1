/*
 * Wheel adapter that lists each day from startDate to endDate as a month-day label followed by the
 * weekday name. Row i is startDate plus i days.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.vanchu.libs.common.ui.wheel.WheelAdapter;

public class DateWheelAdapter implements WheelAdapter{

    private long startDate;
    private long endDate;
    
    public DateWheelAdapter(long startDate, long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
    
    @Override
    public int getItemsCount() {
        // One row per day, with both ends counted: when daysBetween returns 3, the wheel has 4
        // rows.
        return DateUtils.daysBetween(startDate, endDate) + 1;
    }

    @Override
    public String getItem(int i) {
        long date = DateUtils.addDays(this.startDate, i);
        String dateText = DateUtils.formatMonthDay(date);
        String weekday = DateUtils.getWeekdayName(DateUtils.getDayOfWeek(date));
        String text = dateText + "   " + weekday;
        // pad short dates so the weekday column lines up
        if (text.length() < "12月15日   周一".length()) {
            int more = "12月15日   周一".length() - text.length();
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < more; j++) {
                builder.append(" ");
            }
            text = dateText + builder.toString() + "   " + weekday;
        }
        return text;
    }

    @Override
    public int getMaximumLength() {
        // Two characters wider than a padded row.
        return "12月15日   周一".length() + 2;
    }
}
