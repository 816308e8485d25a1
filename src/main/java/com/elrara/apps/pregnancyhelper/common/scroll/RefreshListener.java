package com.elrara.apps.pregnancyhelper.common.scroll;

/**
 * Requests from a ScrollListView. The receiver reports how each load ended through the list's
 * state calls.
 */
public interface RefreshListener {
    /**
     * The list was pulled down and released.
     */
    void onRefresh();

    /**
     * The footer was pulled up and released, or tapped, while more pages remain.
     */
    void onLoadMore();
}
