/*
 * Mirrors CollectManager changes into the collect screen's adapter list, then refreshes the list
 * and the empty view.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import java.util.Iterator;

class CollectObserver implements CollectListener {
    final WikiCollectActivity activity;

    CollectObserver(WikiCollectActivity wikiCollectActivity) {
        activity = wikiCollectActivity;
    }

    @Override
    public void onCollectUpdated(CollectItem item) {
        // Replaces every entry with the same id by a new adapter entry built from the updated
        // item, so new listeners and data are bound.
        for(int i = 0, len = activity.items.size(); i < len; i++) {
            CollectAdapter adapter = activity.items.get(i);
            CollectItem collect = adapter.getItem();
            if (collect.getId().equals(item.getId())) {
                activity.items.set(i, activity.createItem(item));
            }
        }
    }

    @Override
    public void onCollectRemoved(String id) {
        // An iterator is used because matching entries are removed during the walk.
        Iterator<CollectAdapter> iterator = activity.items.iterator();
        while (iterator.hasNext()) {
            CollectAdapter adapter = iterator.next();
            CollectItem collect = adapter.getItem();
            if (collect.getId().equals(id)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onCollectsChanged() {
        // Called after the per-item callbacks, so the adapter redraws a list that has already
        // changed.
        activity.adapter.notifyDataSetChanged();
        activity.updateEmptyView();
    }
}
