/*
 * Checks a due date picked on the input page. An accepted date is stored in the fragment's data,
 * shown, marks the submit button as ready and closes the picker. A rejected date leaves the picker
 * open and shows a tip.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.OnDateSelectedListener;
import com.vanchu.libs.common.ui.Tip;

import java.util.Date;

class InputDateSelectListener implements OnDateSelectedListener {
	final InputDueDateFragment fragment;

	InputDateSelectListener(InputDueDateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(Date date) {
		long dueDate = date.getTime();
		long today = System.currentTimeMillis();
		int days = DateUtils.daysBetween(today, dueDate);

		// Accepts 0 to 351 days from today as counted by daysBetween; a date 352 or more days
		// ahead, or any earlier date, is rejected.
		if (days >= 352 || days < 0) {
			Tip.show(fragment.getActivity(), "请选择352天内的日期哦");
			return;
		}

		fragment.dueDateData.setDueDate(dueDate);
		fragment.dueDateText.setText(DateUtils.formatDate(dueDate));
		DueDateHelper.highlightDueDateText(fragment.getActivity(), fragment.submitButton);
		fragment.dateDialog.dismiss();
	}
}
