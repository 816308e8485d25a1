/*
 * Reloads the currently shown day when the user taps retry on the empty or error view.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import com.elrara.apps.pregnancyhelper.common.view.RetryCallback;

class ErrorRetryListener implements RetryCallback {

    final PregnancyInfoActivity activity;
    ErrorRetryListener(PregnancyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.showDay(activity.shownDateMillis);
    }
}
