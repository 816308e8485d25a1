package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.os.Handler;

import java.util.List;

/**
 * Runs on the thread of the verify answer, which owns the lists. It copies status into matching
 * items and calls onCollectUpdated there, then posts onCollectsChanged to the handler's thread.
 */
class MergeCollectTask implements Runnable {
    final CollectVerifyCallback parent;

    final List results;

    final Handler handler;

    MergeCollectTask(CollectVerifyCallback collectVerifyCallback, List result, Handler handle) {
        parent = collectVerifyCallback;
        results = result;
        handler = handle;
    }

    @Override
    public void run() {
        for (Object res : results) {
            ArticleStatus result = (ArticleStatus) res;
            // Each status updates at most one item, found by id: collects removed since the request
            // may have shifted or shortened the verified page.
            for (CollectItem item : parent.manager.collects) {
                if (result.articleId.equals(item.getId())) {
                    item.setAvailable(result.available);
                    item.setViewCount(result.views);
                    for (CollectListener listener : parent.manager.listeners) {
                        listener.onCollectUpdated(item);
                    }
                    break;
                }
            }
        }
        handler.post(new NotifyListenersTask(this));
    }
}
