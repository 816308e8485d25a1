/*
 * Turns a URL into a CacheFile from the video web cache, either on the calling thread or on a
 * background thread, and later copies a finished file into the disk cache. A temp file in the
 * app's files directory backs URLs that are not cached yet, and it is reset when the singleton is
 * built.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.common.video.cache.web.WebCache;
import com.elrara.apps.pregnancyhelper.common.video.cache.web.WebCacheConfig;
import com.vanchu.libs.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoCache {


    private static VideoCache instance;
    WebCache webCache;
    private Context context;

    private VideoCache(Context context) {
        this.context = context;
        webCache = WebCacheConfig.getInstance().getWebCache(context, WebCacheConfig.TYPE_VIDEO);
        initTempFile();
    }

    public static VideoCache getInstance(Context context) {
        if (null == instance) {
            instance = new VideoCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Deletes any leftover temp file and creates an empty one; an IOException is only logged.
     */
    private void initTempFile() {
        try {
            File file = new File(context.getFilesDir(), "tmp_video_file");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            Logger.d("Video", "error init temp file");
        }
    }

    public void loadAsync(String url, LoadCallback loadCallback) {
        new CacheLoadThread(this, loadCallback, url).start();
    }

    /**
     * Never returns null: a failure at any step yields an EmptyCacheFile, whose reads and length
     * return -1.
     */
    public CacheFile getCachedFile(String url) {
        CacheFile cacheFile;
        try {
            File cachedFile = webCache.getDiskCache().getFile(url);
            if (cachedFile == null) {
                // nothing cached yet: fall back to the temporary file
                cachedFile = new File(context.getFilesDir(), "tmp_video_file");
                // An existing temp file is emptied and registered under the URL, and the file the
                // disk cache returns is used; otherwise the temp path is opened read-write, which
                // creates it.
                if (cachedFile.exists()) {
                    cachedFile.delete();
                    cachedFile.createNewFile();
                    cachedFile = webCache.getDiskCache().saveFile(url,
                            new FileInputStream(cachedFile));
                }
            }
            cacheFile = new LocalCacheFile(cachedFile);
        } catch (Exception ee) {
            Logger.d("Video", "error getting cached file");
            cacheFile = new EmptyCacheFile();
        }
        return cacheFile;
    }

    public void saveFile(String url, CacheFile cacheFile) {
        try {
            // Entries with no backing file are skipped; after the copy into the disk cache, the
            // source file is deleted.
            if (cacheFile.getFile() != null) {
                webCache.getDiskCache().saveFile(url,
                        new FileInputStream(cacheFile.getFile()));
                cacheFile.getFile().delete();
            }
        } catch (FileNotFoundException e) {
            Logger.d("Video", "error set complete file to cache");
        }
    }

}
