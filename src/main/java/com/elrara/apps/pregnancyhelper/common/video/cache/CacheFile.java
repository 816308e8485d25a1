/*
 * Abstracts a byte store backed by the cache that can be appended to, read at an offset, measured,
 * closed and traced to a file.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache;

import com.elrara.apps.pregnancyhelper.common.video.PlayerException;

import java.io.File;

public interface CacheFile {
    void write(byte[] data, int length) throws PlayerException;
    int read(byte[] b, int len, long offset) throws PlayerException;
    long length() throws PlayerException;
    File getFile();
    void close();
}
