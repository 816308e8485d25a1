/*
 * Dispatches clicks on the calculation page by view id. The last-period row opens the date picker,
 * the cycle row opens the cycle picker, and the calculate button runs calculate; other ids are
 * ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class CalcClickListener implements android.view.View.OnClickListener {
	final CalcDueDateFragment fragment;

	CalcClickListener(CalcDueDateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.due_date_calc_last_period:
			fragment.showDatePicker();
			break;
		case R.id.due_date_calc_cycle:
			fragment.showCycleDialog();
			break;
		case R.id.due_date_calc_caculate:
			fragment.calculate();
			break;
		}
	}
}
