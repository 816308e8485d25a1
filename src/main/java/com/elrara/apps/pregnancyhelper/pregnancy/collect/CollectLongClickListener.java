/*
 * Shows the collect menu for the bound article on long press.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.view.View;

class CollectLongClickListener implements View.OnLongClickListener {
    final WikiCollectActivity activity;

    final CollectItem item;

    CollectLongClickListener(WikiCollectActivity wikiCollectActivity, CollectItem collect) {
        activity = wikiCollectActivity;
        item = collect;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showCollectMenu(item);
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
