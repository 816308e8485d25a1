package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.os.Handler;

import java.util.List;

/**
 * Runs on a worker thread. It copies status into matching items and calls onCollectUpdated from
 * that thread, then posts onCollectsChanged to the handler's thread.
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
            // Only the verified page is searched, and each status updates at most one item.
            for (CollectItem item : parent.manager.collects.subList(parent.startIndex, parent.endIndex)) {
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
