/*
 * Maps cache type names to CacheConfig limits and hands out the shared WebCache for a type with
 * those limits applied. The singleton fills its table on the first getInstance call.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache.web;

import android.content.Context;

import com.vanchu.libs.common.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class WebCacheConfig {

    public static final String TYPE_VIDEO = "type_video";

    private Map<String, CacheConfig> configs;

    private static WebCacheConfig instance = null;

    /**
     * Each entry sets maxCount for one type with maxSize 10,000; the video type allows 5 entries.
     */
    private void initConfigs() {
        configs = new HashMap<String, CacheConfig>();
        configs.put("type_cache_user_head_img", new CacheConfig(500, 10 * 1000));
        configs.put("type_cache_post_small_img", new CacheConfig(200, 10 * 1000));

        configs.put("type_cache_system_icon", new CacheConfig(100, 10 * 1000));
        configs.put("type_ad_icon", new CacheConfig(10, 10 * 1000));
        configs.put("type_talk_pic", new CacheConfig(100, 10 * 1000));
        configs.put("type_shop", new CacheConfig(100, 10 * 1000));

        configs.put("type_talk_audio", new CacheConfig(200, 10 * 1000));
        configs.put("type_gif_or_big_img", new CacheConfig(50, 10 * 1000));
        configs.put("type_cache_photo_label_img", new CacheConfig(200, 10 * 1000));

        configs.put(TYPE_VIDEO, new CacheConfig(5, 10 * 1000));
    }

    public static WebCacheConfig getInstance() {
        if (instance == null) {
            instance = new WebCacheConfig();
            instance.initConfigs();
        }
        return instance;
    }

    public WebCache getWebCache(Context context, String typeName) {
        WebCache webCache = null;
        // A null context is only logged and yields null, so callers must check the result.
        if (context == null) {
            Logger.d("WebCacheCfg", "WebCacheCfg.getWebCache() context == null");
        } else {
            webCache = WebCache.getWebCache(context, typeName);
            // The config is applied again on every call, replacing the defaults WebCache set at
            // creation; a type name missing from the table, such as "type_foo", gets maxCount 100.
            CacheConfig config = new CacheConfig();
            if (configs.containsKey(typeName)) {
                config = configs.get(typeName);
            }
            webCache.applyConfig(config);
        }
        return webCache;
    }
}
