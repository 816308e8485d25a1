// Stand-in for the options of the maker's key-value store (cache size, writes before a flush).
package com.elrara.libs.store;

public class StoreOptions {
    int maxCacheSize;
    int flushThreshold;

    public void setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setFlushThreshold(int flushThreshold) {
        this.flushThreshold = flushThreshold;
    }
}
