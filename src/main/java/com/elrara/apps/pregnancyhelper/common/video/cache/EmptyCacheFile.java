/*
 * Implements CacheFile with no storage: writes are dropped, reads and length return -1, and
 * getFile returns null, so VideoCache.saveFile skips it.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache;

import java.io.File;

public class EmptyCacheFile implements CacheFile {
    @Override
    public void write(byte[] data, int length) {
    }

    @Override
    public int read(byte[] b, int len, long offset) {
        return -1;
    }

    @Override
    public long length() {
        return -1;
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public void close() {
    }
}
