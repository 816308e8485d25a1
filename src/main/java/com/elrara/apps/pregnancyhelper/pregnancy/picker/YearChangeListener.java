/*
 * Rebuilds the day wheel when the year wheel moves, because February's length depends on the year.
 * The month comes from the month wheel's current index. The adapter is replaced for every month,
 * and the selected day is pulled back if it is beyond the new count.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter.DayAdapter;
import com.vanchu.libs.common.ui.wheel.OnWheelChangedListener;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.util.List;

class YearChangeListener implements OnWheelChangedListener{
    final DateWheelPanel panel;
    /**
     * The lists shared from DateWheelPanel.setDate, holding one-based month numbers as strings.
     */
    final List longMonths;
    final List shortMonths;

    YearChangeListener(DateWheelPanel panel, List long_list, List short_list) {
        this.panel = panel;
        this.longMonths = long_list;
        this.shortMonths = short_list;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        int dayCount = 31;
        // Turns the wheel index into a calendar year: index 33 with startYear 1990 is 2023.
        int currentYear = newValue + panel.startYear;
        if (longMonths.contains(String.valueOf(panel.monthWheel.getCurrentItem() + 1))) {
            panel.dayWheel.setAdapter(new DayAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(panel.monthWheel
                .getCurrentItem() + 1))) {
            panel.dayWheel.setAdapter(new DayAdapter(1, 30));
            dayCount = 30;
        } else {
            if ((currentYear % 4 == 0 && currentYear % 100 != 0)
                    || (currentYear % 400 == 0)) {
                panel.dayWheel.setAdapter(new DayAdapter(1, 29));
                dayCount = 29;
            } else {
                panel.dayWheel.setAdapter(new DayAdapter(1, 28));
                dayCount = 28;
            }
        }
        // keep the selected day inside the new month's range
        if (panel.dayWheel.getCurrentItem() > dayCount - 1) {
            // Example: moving February 29 of 2024 to 2023 gives a count of 28, so index 28 drops
            // to 27, the 28th.
            panel.dayWheel.setCurrentItem(dayCount - 1);
        }
    }
}
