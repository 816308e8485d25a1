/*
 * Callback that RetryClickListener runs when the tips action button is clicked.
 */
package com.elrara.apps.pregnancyhelper.common.view;

public interface RetryCallback {
    void onRetry();
}
