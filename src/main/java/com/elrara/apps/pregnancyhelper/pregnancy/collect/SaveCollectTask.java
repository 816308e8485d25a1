/*
 * Background job started by saveAsync that writes the collect list to preferences.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

class SaveCollectTask implements Runnable {
    final CollectManager manager;

    SaveCollectTask(CollectManager collectManager) {
        manager = collectManager;
    }

    @Override
    public void run() {
        manager.save();
    }
}
