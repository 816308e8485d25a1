/*
 * Forwards the swipe layout's pull-down refresh to the ScrollListView's listener, and does nothing
 * while no listener is set.
 */
package com.elrara.apps.pregnancyhelper.common.scroll;

import android.support.v4.widget.SwipeRefreshLayout;

class PullDownListener implements SwipeRefreshLayout.OnRefreshListener {
    final ScrollListView view;

    PullDownListener(ScrollListView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (view.refreshListener != null) {
            view.refreshListener.onRefresh();
        }
    }
}
