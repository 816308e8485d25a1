/*
 * Retry callback for the activity's status view; it restarts the initial page load by calling
 * loadPages again.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import com.elrara.apps.pregnancyhelper.common.view.RetryCallback;

class RetryClickListener implements RetryCallback {

	final BabyPictureActivity activity;

	RetryClickListener(BabyPictureActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onRetry() {
		activity.loadPages();
	}
}
