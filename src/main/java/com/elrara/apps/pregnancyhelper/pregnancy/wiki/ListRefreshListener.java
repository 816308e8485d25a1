/*
 * A retry after a failed load reloads the article list from its first page.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.common.view.RetryCallback;

class ListRefreshListener implements RetryCallback {
    final PregnancyWikiArticleListActivity activity;

    ListRefreshListener(PregnancyWikiArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.loadFirstPage();
    }
}
