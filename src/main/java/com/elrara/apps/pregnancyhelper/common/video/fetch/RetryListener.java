/*
 * Carries the user's choice back to a waiting HttpFetcher. Both callbacks set answered and wake
 * the fetcher under its monitor. Only onRetry sets retryPending, which makes run() loop again and
 * resume the fetch.
 */
package com.elrara.apps.pregnancyhelper.common.video.fetch;

import com.elrara.apps.pregnancyhelper.common.video.ErrorListener;

class RetryListener implements ErrorListener {

    final HttpFetcher fetcher;

    RetryListener(HttpFetcher fetcher) {
        this.fetcher = fetcher;
    }
    
    @Override
    public void onRetry() {
        synchronized (fetcher) {
            fetcher.retryPending = true;
            fetcher.answered = true;
            fetcher.notify();
        }
    }
    
    @Override
    public void onGiveUp() {
        synchronized (fetcher) {
            fetcher.retryPending = false;
            fetcher.answered = true;
            fetcher.notify();
        }
    }
    
}
