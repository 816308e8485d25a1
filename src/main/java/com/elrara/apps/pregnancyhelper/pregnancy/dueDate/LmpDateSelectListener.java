/*
 * Checks a last-period date picked on the calculation page. An accepted date is stored, saved to
 * DueDatePrefs and shown. If a cycle length is also set, the calculate button is highlighted and
 * the hint recomputed. The picker closes only on success.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.OnDateSelectedListener;
import com.vanchu.libs.common.ui.Tip;

import java.util.Date;

class LmpDateSelectListener implements OnDateSelectedListener {
	final CalcDueDateFragment fragment;

	LmpDateSelectListener(CalcDueDateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(Date date) {
		long selected = date.getTime();
		long today = System.currentTimeMillis();

		// Rejects future dates and dates more than 280 days back as counted by daysBetween; a date
		// exactly 280 days ago is still accepted.
		if (selected > today || DateUtils.daysBetween(selected, today) > 280) {
			Tip.show(fragment.getActivity(), "请选择280天前至今天范围内的日期哦");
			return;
		}

		fragment.dueDateData.setLmpTime(selected);
		DueDatePrefs.saveLastMenstruationDate(fragment.getActivity(), date.getTime());
		fragment.lmpText.setText(DateUtils.formatDate(date.getTime()));
		if (DueDatePrefs.hasNonZeroValue(fragment.dueDateData.getCycleLength())) {
			DueDateHelper.highlightAndNotify(fragment.getActivity(), fragment.calcButton, fragment.listener);
		}
		fragment.dateDialog.dismiss();
	}
}
