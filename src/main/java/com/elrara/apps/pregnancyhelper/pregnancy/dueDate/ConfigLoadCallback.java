/*
 * Handles the base data requested by PregnancyDueDateActivity.loadRemoteData. A non-zero due date
 * is stored and the activity moves on. If the due date is zero, a default due date from
 * DueDatePrefs is used when it passes hasNonZeroValue; otherwise the status view is hidden so the
 * user can enter one.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import com.elrara.apps.pregnancyhelper.pregnancy.BaseDataListener;

class ConfigLoadCallback implements BaseDataListener {
	final PregnancyDueDateActivity activity;

	ConfigLoadCallback(PregnancyDueDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDueDate(Long dueDate) {
		// Stops early once the activity is going away, because every branch below touches its
		// views or finishes it.
		if (activity.isFinishing() || activity.isActivityDestroyed()) {
			return;
		}

		if (dueDate != 0) {
			DueDateHelper.updateDueDateAndFinish(activity, dueDate);
		} else {
			if (DueDatePrefs.hasNonZeroValue(DueDatePrefs.getDefaultDueDate(activity.getApplicationContext()))) {
				DueDateHelper.updateDueDateAndFinish(activity, DueDatePrefs.getDefaultDueDate(activity.getApplicationContext()));
			} else {
				activity.hideStatusView();
			}
		}
	}

	@Override
	public void onFailure() {
		activity.showLoadError();
	}
}
