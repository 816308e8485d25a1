/*
 * Ties the status view's retry action to the detail activity, so a retry runs loadArticle again,
 * which shows loading and sends a new request.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.common.view.RetryCallback;

class ArticleRetryListener implements RetryCallback {
    final PregnancyWikiArticleDetailActivity activity;

    ArticleRetryListener(PregnancyWikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadArticle();
    }
}
