/*
 * Dispatches clicks on the input page by view id: the date row opens the due-date picker and the
 * submit button runs submit; any other id is ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class InputClickListener implements android.view.View.OnClickListener {
	final InputDueDateFragment fragment;

	InputClickListener(InputDueDateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.due_date_excet_date_layout:
			fragment.showDatePicker();
			break;
		case R.id.due_date_input_submit:
			fragment.submit();
			break;
		}
	}
}
