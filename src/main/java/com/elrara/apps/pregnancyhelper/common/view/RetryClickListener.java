/*
 * Forwards a click on the tips action button to its RetryCallback, and does nothing when that
 * callback is null.
 */
package com.elrara.apps.pregnancyhelper.common.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PageDataTips pdt;
    final RetryCallback retryAction;

    RetryClickListener(PageDataTips pdt, RetryCallback retryAction) {
        this.pdt = pdt;
        this.retryAction = retryAction;
    }

    @Override
    public void onClick(View v) {
        if (this.retryAction != null) {
            this.retryAction.onRetry();
        }
    }
}
