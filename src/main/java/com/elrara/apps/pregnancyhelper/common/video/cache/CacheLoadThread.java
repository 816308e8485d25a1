/*
 * Looks up one URL in the disk cache on its own thread and reports a hit or a miss to a
 * LoadCallback; with a null callback the thread does nothing.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache;

import com.vanchu.libs.common.util.Logger;

import java.io.File;

class CacheLoadThread extends Thread {
    final VideoCache owner;
    final LoadCallback callback;
    final String url;

    CacheLoadThread(VideoCache videoCache, LoadCallback loadCallback, String url) {
        owner = videoCache;
        callback = loadCallback;
        this.url = url;
    }

    @Override
    public void run() {
        if (callback != null) {
            try {
                File cachedFile = owner.webCache.getDiskCache().getFile(url);
                if (cachedFile != null) {
                    CacheFile cacheFile = new LocalCacheFile(cachedFile);
                    callback.onLoaded(cacheFile);
                    // The file is closed as soon as onLoaded returns, so the callback must be done
                    // with it by then.
                    cacheFile.close();
                } else {
                    callback.onNotCached();
                }
            } catch (Exception ee) {
                Logger.d("Video", "error getting cached file");
                // If onLoaded itself throws, onNotCached is called as well.
                callback.onNotCached();
            }
        }
    }
}
