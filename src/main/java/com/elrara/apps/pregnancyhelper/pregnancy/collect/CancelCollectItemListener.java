/*
 * Removes the bound article from the collects when any entry of the long-press menu is chosen. The
 * position is ignored because the menu has only one entry.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.view.View;
import android.widget.AdapterView;

class CancelCollectItemListener implements AdapterView.OnItemClickListener {
    final WikiCollectActivity activity;

    final CollectItem item;

    CancelCollectItemListener(WikiCollectActivity wikiCollectActivity, CollectItem collect) {
        activity = wikiCollectActivity;
        item = collect;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.cancelCollect(item);
    }
}
