/*
 * Drives paging for search results: load-more sends the saved keyword and token with the shared
 * resultCallback.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.text.TextUtils;

import com.elrara.apps.pregnancyhelper.common.scroll.RefreshListener;

class SearchRefreshListener implements RefreshListener {
    final PregnancyWikiSearchActivity activity;

    SearchRefreshListener(PregnancyWikiSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because the search screen turns pull-to-refresh off.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // An empty token means there is no further page, so nothing is requested.
        if (!TextUtils.isEmpty(activity.pageToken)) {
            activity.resultList.setLoadingMore();
            activity.requester.searchArticles(activity.keyword, activity.pageToken, activity.resultCallback);
        }
    }
}
