/*
 * Links the status view's retry action to the activity, so a retry reruns loadRemoteData with all
 * of its own guards.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import com.elrara.apps.pregnancyhelper.common.view.RetryCallback;

class ActivityRetryListener implements RetryCallback {
	final PregnancyDueDateActivity activity;

	ActivityRetryListener(PregnancyDueDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.loadRemoteData();
	}
}
