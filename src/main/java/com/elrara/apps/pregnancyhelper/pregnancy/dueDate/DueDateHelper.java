/*
 * Shared steps for both due-date pages: computing a date, sending it to the server, saving it
 * while opening PregnancyInfoActivity and finishing the current activity, and highlighting a
 * button to show its input is ready.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;

public class DueDateHelper {
	public static long computeDueDate(long lastPeriod, int cycleLength) {
		// Adds cycleLength + 252 days, so a 28-day cycle gives 280 days and a 35-day cycle gives
		// 287.
		return DateUtils.addDays(lastPeriod, (cycleLength + 280) - 28);
	}

	public static void submitDueDate(Context context, long dueDate, DueDateSaveListener listener) {
		DueDatePrefs.saveDueDateToServer(context, dueDate, listener);
	}

	/**
	 * The current activity is finished right after the info screen is launched, so the due-date
	 * screen does not stay behind it.
	 */
	public static void saveDueDateAndFinish(Activity activity, long dueDate) {
		DueDatePrefs.saveDueDate(activity, dueDate);
		PregnancyInfoActivity.launch(activity);
		activity.finish();
	}

	public static void updateDueDateAndFinish(Activity activity, long dueDate) {
		DueDatePrefs.storeDueDate(activity, dueDate);
		PregnancyInfoActivity.launch(activity);
		activity.finish();
	}

	public static void highlightDueDateText(Activity context, TextView view) {
		view.setBackgroundResource(R.drawable.preg_info_url_read_bg);
		ColorStateList color = context.getResources().getColorStateList(R.color.pregnancy_white_collect);
		view.setTextColor(color);
	}

	/**
	 * The button is highlighted before onUpdate runs, so every caller gets both effects in this
	 * order.
	 */
	public static void highlightAndNotify(Activity context, TextView view, DueDateCallback listener) {
		highlightDueDateText(context, view);
		listener.onUpdate();
	}
}
