/*
 * Callbacks that CollectManager sends when its collect list changes.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

public interface CollectListener {
    void onCollectsChanged();
    void onCollectUpdated(CollectItem item);
    void onCollectRemoved(String id);
}
