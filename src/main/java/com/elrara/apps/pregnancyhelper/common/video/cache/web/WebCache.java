/*
 * Keeps one WebCache per type name, each wrapping a DiskCache and a CacheTimeout. Lookup and
 * creation share a lock on the instance map, so concurrent first calls build only one instance per
 * name.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache.web;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

public class WebCache {

    private DiskCache diskCache;
    private CacheTimeout timeout;
    private static Map<String, WebCache> instances = new TreeMap<String, WebCache>();

    private WebCache(Context context, String typeName) {
        diskCache = new DiskCache(context, typeName);
        timeout = new CacheTimeout();
    }

    public void applyConfig(CacheConfig config) {
        diskCache.setMaxCount(config.maxCount);
        timeout.setTimeout(config.maxSize);
    }

    public static final WebCache getWebCache(Context context, String typeName) {
        WebCache webCache = null;
        synchronized (instances) {
            webCache = instances.get(typeName);
            // Only a first call creates the instance and applies a default CacheConfig; later
            // calls return the stored instance and ignore the context.
            if (webCache == null) {
                webCache = new WebCache(context, typeName);
                CacheConfig config = new CacheConfig();
                webCache.applyConfig(config);
                instances.put(typeName, webCache);
            }
        }
        return webCache;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

}
