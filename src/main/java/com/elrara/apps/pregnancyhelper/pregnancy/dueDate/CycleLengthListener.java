/*
 * Applies a cycle length chosen in the picker: it updates the fragment's data, saves the value to
 * DueDatePrefs and shows it. Only when a last-period date is also set does it highlight the
 * calculate button and refresh the due-date hint.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import com.elrara.apps.pregnancyhelper.pregnancy.picker.OnCountSelectedListener;

class CycleLengthListener implements OnCountSelectedListener {
	final CalcDueDateFragment fragment;

	CycleLengthListener(CalcDueDateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCountSelected(int cycleLength) {
		fragment.dueDateData.setCycleLength(cycleLength);
		DueDatePrefs.saveMenstruationPeriod(fragment.getActivity(), cycleLength);
		fragment.cycleText.setText(String.format("周期%d天", cycleLength));
		if (DueDatePrefs.hasNonZeroValue(fragment.dueDateData.getLmpTime())) {
			DueDateHelper.highlightAndNotify(fragment.getActivity(), fragment.calcButton, fragment.listener);
		}
	}
}
