/*
 * Backs a CacheFile with a RandomAccessFile opened for reading and writing, appending on write and
 * reading from any offset. Reads, writes, length and close are synchronized on the instance, so
 * each seek stays paired with its transfer when threads share one object.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache;

import com.elrara.apps.pregnancyhelper.common.video.PlayerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LocalCacheFile implements CacheFile {
    private File file;
    private RandomAccessFile randomAccessFile;

    public LocalCacheFile(File file) throws PlayerException {
        this.file = file;
        try {
            // Mode "rw" creates the file if it does not exist; a failure to open it becomes a
            // PlayerException.
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            throw new PlayerException("error using cached file " + file);
        }
    }

    @Override
    public synchronized void write(byte[] data, int length) throws PlayerException {
        try {
            // Writes always append because the position is first moved to the current end: a
            // 100-byte file receives new data starting at offset 100.
            randomAccessFile.seek(length());
            randomAccessFile.write(data, 0, length);
        } catch (IOException e) {
            throw new PlayerException(String.format(
                    "error writing %d bytes to %s from buffer with size %d",
                    length, randomAccessFile, data.length));
        }
    }

    @Override
    public synchronized int read(byte[] b, int len, long offset) throws PlayerException {
        try {
            randomAccessFile.seek(offset);
            // Fills b from index 0 with up to len bytes and returns the count, or -1 when offset
            // is at or past the end of the file.
            int read = randomAccessFile.read(b, 0, len);
            return read;
        } catch (IOException e) {
            throw new PlayerException(String.format(
                    "error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]",
                    len, offset, length(), b.length));
        }
    }

    @Override
    public synchronized long length() throws PlayerException {
        try {
            return randomAccessFile.length();
        } catch (IOException e) {
            throw new PlayerException("error reading file length");
        }
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public synchronized void close() {
        try {
            randomAccessFile.close();
        } catch (IOException e) {
            // nothing left to do with a file that fails to close
        }
    }
}
