/*
 * Rebuilds the day wheel when the month wheel changes, giving it 31, 30, 28 or 29 days and keeping
 * the selected day inside the new range.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter.DayAdapter;
import com.vanchu.libs.common.ui.wheel.OnWheelChangedListener;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.util.List;

class DayWheelChangeListener implements OnWheelChangedListener {

	final DateWheelPanel picker;
	final List longMonths;
	final List shortMonths;

	DayWheelChangeListener(DateWheelPanel picker, List longMonths,List shortMonths) {
		this.picker=picker;
		this.longMonths=longMonths;
		this.shortMonths=shortMonths;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		int dayCnt = 31;
		// newValue is the month index counting from 0, so the month number is newValue + 1,
		// compared as a string against the two lists.
		int newMonth = newValue + 1;

		if (longMonths.contains(String.valueOf(newMonth))) {
			picker.dayWheel.setAdapter(new DayAdapter(1, 31));
			dayCnt = 31;
		} else if (shortMonths.contains(String
				.valueOf(newMonth))) {
			picker.dayWheel.setAdapter(new DayAdapter(1, 30));
			dayCnt = 30;
		} else {
			// The year is startYear plus the year wheel index. The Gregorian rule gives 29 days
			// only when the year is divisible by 4 and not by 100, or divisible by 400; so 1900
			// gets 28, while 2000 and 2024 get 29.
			if ((((picker.yearWheel.getCurrentItem() + picker.startYear) % 4 != 0 ||
                    (picker.yearWheel.getCurrentItem() + picker.startYear) % 100 == 0) &&
                    (picker.yearWheel.getCurrentItem() + picker.startYear) % 400 != 0))
				{
				picker.dayWheel.setAdapter(new DayAdapter(1, 28));
				dayCnt = 28;
			} else {
				picker.dayWheel.setAdapter(new DayAdapter(1, 29));
				dayCnt = 29;
			}
		}

		// make sure selection is inside
		if (picker.dayWheel.getCurrentItem() > dayCnt - 1) {
			// For example, day index 30 (the 31st) in a 30-day month moves to index 29.
			picker.dayWheel.setCurrentItem(dayCnt - 1);
		}
	}

}
