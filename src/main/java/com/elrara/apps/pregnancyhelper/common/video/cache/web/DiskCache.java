package com.elrara.apps.pregnancyhelper.common.video.cache.web;

import android.content.Context;

import com.vanchu.libs.common.util.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Files of one type under the app's cache folder, one file per key, named by the key's MD5.
 * When a save leaves more than maxCount files, the largest of the others are deleted first.
 */
public class DiskCache {

    private File dir;

    private int maxCount = 100;

    public DiskCache(Context context, String typeName) {
        dir = new File(context.getCacheDir(), typeName);
        dir.mkdirs();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public File getFile(String key) {
        File file = new File(dir, fileName(key));
        return file.exists() ? file : null;
    }

    /**
     * Copies the stream into the store under the key and closes it. Returns the stored file, or
     * null when the copy failed.
     */
    public synchronized File saveFile(String key, InputStream in) {
        File file = new File(dir, fileName(key));
        FileOutputStream out = null;
        try {
            dir.mkdirs();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.d("DiskCache", "error saving " + key);
            file.delete();
            file = null;
        } finally {
            close(in);
            close(out);
        }
        trim(file);
        return file;
    }

    /**
     * Deletes the largest files other than the one just saved until at most maxCount are left.
     */
    private void trim(File saved) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= maxCount) {
            return;
        }
        Map<String, CacheStat> stats = new HashMap<String, CacheStat>();
        for (File file : files) {
            if (!file.equals(saved)) {
                CacheStat stat = new CacheStat(this);
                stat.key = file.getName();
                stat.size = (int) file.length();
                stats.put(stat.key, stat);
            }
        }
        List<Map.Entry<String, CacheStat>> entries = new ArrayList<Map.Entry<String, CacheStat>>(stats.entrySet());
        Collections.sort(entries, new DescendingSizeComparator(this));
        int count = files.length;
        for (int i = 0; i < entries.size() && count > maxCount; i++) {
            if (new File(dir, entries.get(i).getKey()).delete()) {
                count--;
            }
        }
    }

    private static String fileName(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with a stream that fails to close
            }
        }
    }
}
