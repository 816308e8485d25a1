/*
 * Recomputes the due date from the fragment's last-period date and cycle length, stores it in
 * dueDateData, makes hintText visible and shows the date there.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.text.Html;
import android.view.View;

import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;

class CalcResultCallback implements DueDateCallback {
	final CalcDueDateFragment fragment;

	CalcResultCallback(CalcDueDateFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onUpdate() {
		long dueDate = DueDateHelper.computeDueDate(fragment.dueDateData.getLmpTime(), fragment.dueDateData.getCycleLength());
		fragment.dueDateData.setDueDate(dueDate);
		fragment.hintText.setVisibility(View.VISIBLE);
		// The date is wrapped in a font tag and passed through Html.fromHtml, so only the date
		// appears in the ff5e5e colour.
		String text = "<font color=\"#ff5e5e\">" + DateUtils.formatDate(dueDate) + "</font>";
		fragment.hintText.setText(Html.fromHtml("经过计算，蜜的预产期是   " + text));
	}
}
