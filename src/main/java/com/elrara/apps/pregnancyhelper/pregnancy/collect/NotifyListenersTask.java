/*
 * Runs on the handler's thread after a merge and tells every manager listener that the collect
 * list changed.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

class NotifyListenersTask implements Runnable {
    final MergeCollectTask task;

    NotifyListenersTask(MergeCollectTask mergeCollectTask) {
        task = mergeCollectTask;
    }

    @Override
    public void run() {
        for (CollectListener listener : task.parent.manager.listeners) {
            listener.onCollectsChanged();
        }
    }
}
