/*
 * Receives the outcome of an asynchronous cache lookup, either a file or a miss.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache;

public interface LoadCallback {
    void onLoaded(CacheFile cacheFile);
    void onNotCached();
}
