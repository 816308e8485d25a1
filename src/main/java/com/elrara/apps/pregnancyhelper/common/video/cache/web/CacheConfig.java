/*
 * Holds a cache's maximum entry count and size, which default to 100 and 10,000.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache.web;

public class CacheConfig {
    public int maxCount = 100;
    public int maxSize = 10 * 1000;

    public CacheConfig() {
    }

    public CacheConfig(int maxCount, int maxSize) {
        this.maxCount = maxCount;
        this.maxSize = maxSize;
    }
}
