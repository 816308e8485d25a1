/*
 * Connects the list view's pull-to-refresh to loadFirstPage and its load-more to loadNextPage on
 * the article list activity.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.common.scroll.RefreshListener;

class ListPagingListener implements RefreshListener {
    final PregnancyWikiArticleListActivity activity;

    ListPagingListener(PregnancyWikiArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        this.activity.loadNextPage();
    }
}
