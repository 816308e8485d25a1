package com.elrara.apps.pregnancyhelper.common.scroll;

import android.view.View;

/**
 * Tapping the footer loads the next page, e.g. again after a failed load.
 */
class FooterClickListener implements View.OnClickListener {
    final ScrollListView view;

    FooterClickListener(ScrollListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.loadMore();
    }
}
