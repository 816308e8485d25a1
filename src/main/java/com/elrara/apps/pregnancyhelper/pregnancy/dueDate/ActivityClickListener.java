/*
 * Routes header clicks on the due-date screen to its activity. The back button runs handleBack.
 * Either tab button switches the pager only when the checked tab differs from activity.currentTab,
 * and then records the new index there.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class ActivityClickListener implements android.view.View.OnClickListener {
	final PregnancyDueDateActivity activity;

	ActivityClickListener(PregnancyDueDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pregnancy_due_date_back:
			activity.handleBack();
			break;
		case R.id.pregnancy_due_date_input_tab:
		case R.id.pregnancy_due_date_caculate_tab:
			int selectedTab = activity.getSelectedTab();
			if (selectedTab != activity.currentTab) {
				activity.selectTab(selectedTab);
				activity.currentTab = selectedTab;
			}
			break;
		}
	}
}
