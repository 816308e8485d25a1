/*
 * Loads the next page of ten collects when the list scrolls to its end, and asks the server to
 * verify that page as well.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import com.elrara.apps.pregnancyhelper.common.scroll.RefreshListener;

class LoadMoreListener implements RefreshListener {
    final WikiCollectActivity activity;

    LoadMoreListener(WikiCollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because WikiCollectActivity turns pull-to-refresh off.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        CollectManager manager = CollectManager.getInstance(activity.getApplicationContext());
        // Both calls read items.size() before appendItems grows it, so verification and paging
        // cover the same ten collects.
        manager.verifyArticles(activity.items.size());
        activity.appendItems(manager.getPage(activity.items.size()));
        activity.listView.setRemainingCount(manager.getCount() - activity.items.size());
    }
}
