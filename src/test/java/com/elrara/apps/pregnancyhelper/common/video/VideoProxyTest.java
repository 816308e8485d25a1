/*
 * Tests the local video proxy against a socket origin run on a background thread. The origin
 * serves a fixed 100000-byte video by Range and breaks its second connection partway through. An
 * error listener catches the thread that reports the failure and taps retry, either at once or
 * once that thread waits. The tests check that the player still gets every byte and that the disk
 * cache ends up holding the whole video. They also check that the fetcher thread ends and that no
 * video-cache file stays open.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.common.video.cache.CacheFile;
import com.elrara.apps.pregnancyhelper.common.video.cache.LoadCallback;
import com.elrara.apps.pregnancyhelper.common.video.cache.VideoCache;
import com.elrara.apps.pregnancyhelper.common.video.cache.web.WebCache;
import com.elrara.apps.pregnancyhelper.common.video.cache.web.WebCacheConfig;
import com.elrara.apps.pregnancyhelper.common.video.proxy.ProxyManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/** The caching proxy the baby video plays through (J23). */
public class VideoProxyTest extends AppTestBase {
    /**
     * A fresh test instance starts with all zero bytes. Only the retry tests fill it with seeded
     * random bytes.
     */
    private final byte[] video = new byte[100000];

    /** Serves the video by Range; the second connection (the pre-buffer's) breaks after 30000 bytes. */
    private void serve(ServerSocket origin) {
        // Handles one connection at a time until the socket is closed. n counts the accepted
        // connections, so n == 1 is the second. When the socket closes, accept throws, the catch
        // absorbs it, and the loop test ends the thread.
        for (int n = 0; !origin.isClosed(); n++) {
            try (Socket socket = origin.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                int from = 0;
                // Reads header lines up to the blank line. A "Range: bytes=N-" line sets the start
                // offset; with no such line the offset stays 0.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    Matcher range = Pattern.compile("Range: bytes=(\\d+)-").matcher(line);
                    from = range.matches() ? Integer.parseInt(range.group(1)) : from;
                }
                OutputStream out = socket.getOutputStream();
                // A request starting at 30000, for example, gets "206 Partial Content" with
                // Content-Length 70000. A request with no Range gets 200 and the full 100000.
                out.write(("HTTP/1.1 " + (from > 0 ? "206 Partial Content" : "200 OK") + "\r\nContent-Length: "
                        + (video.length - from) + "\r\n\r\n").getBytes());
                // The second connection gets only 30000 bytes even though the header promised
                // more. This leaves the pre-buffer's fetch short.
                out.write(video, from, n == 1 ? 30000 : video.length - from);
                if (n == 1) {
                    out.flush();
                    Thread.sleep(300);
                    // With linger on and a timeout of 0, closing the socket sends a reset rather
                    // than a normal end of stream. The flush and the 300 ms pause first let the
                    // 30000 bytes reach the proxy.
                    socket.setSoLinger(true, 0); // a reset
                }
            } catch (Exception e) {
                // the proxy's header request hangs up after the header
            }
        }
    }

    /** Serves the video with a broken pre-buffer; the user taps retry at once or once the fetcher waits. */
    private void retryAfterABrokenPreBuffer(boolean atOnce) throws Exception {
        // The fixed seed makes both calls serve the same bytes, so the assertions compare against
        // a known video.
        new Random(1).nextBytes(video);
        // Port 0 takes a free port, bound only to the loopback address.
        ServerSocket origin = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> serve(origin)).start();
        AtomicReference<Thread> fetchers = new AtomicReference<>();
        // onError runs on the thread that hit the broken download. It is stored so the test can
        // wait for that thread to end.
        PlayerController.setListener(onError(e -> {
            Thread fetcher = Thread.currentThread();
            fetchers.set(fetcher);
            if (atOnce) {
                e.getListener().onRetry();
                return;
            }
            // Spins until the fetcher is blocked in WAITING, so the retry arrives while the
            // fetcher waits for it. The atOnce case instead calls onRetry from inside onError,
            // before any wait.
            new Thread(() -> { // the user taps retry while the fetcher waits for it
                while (fetcher.getState() != Thread.State.WAITING) {
                    Thread.yield();
                }
                e.getListener().onRetry();
            }).start();
        }));
        String url = "http://127.0.0.1:" + origin.getLocalPort() + "/video.mp4";
        // Reads through the proxy as the player would. The 10-second read timeout turns a stalled
        // retry into a failure instead of a hang.
        URLConnection player = new URL(proxyUrl(url)).openConnection();
        player.setReadTimeout(10000);
        assertArrayEquals(video, player.getInputStream().readAllBytes());
        // Closing the origin ends its serve thread once the player has read everything.
        origin.close();
        WebCache cache = WebCache.getWebCache(app, WebCacheConfig.TYPE_VIDEO);
        // Waits until the cached file is at least as long as the video, because the cache may
        // still be writing after the player has its bytes.
        waitFor(() -> cache.getDiskCache().getFile(url) != null && cache.getDiskCache().getFile(url).length() >= video.length);
        assertArrayEquals(video, Files.readAllBytes(cache.getDiskCache().getFile(url).toPath()));
        // The fetcher must finish after the retry. openVideoFiles then reports any cache file that
        // its run left open.
        waitFor(() -> fetchers.get().getState() == Thread.State.TERMINATED);
        assertEquals(0, openVideoFiles());
    }

    /** The files of the video cache (of this or an earlier test's app) that this process holds open. */
    private static long openVideoFiles() throws Exception {
        // Reads this process's open descriptors from /proc/self/fd, which exists only on Linux,
        // and resolves each link to its file path.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.map(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString();
                } catch (Exception e) {
                    return ""; // closed meanwhile
                }
            }).filter(file -> file.contains("/" + WebCacheConfig.TYPE_VIDEO + "/") || file.contains("/tmp_video_file")).count();
        }
    }

    /**
     * Adapts a lambda to PlaybackListener. onClose does nothing and only onError reaches the
     * action.
     */
    private static PlaybackListener onError(Consumer<PlayerException> action) {
        return new PlaybackListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onError(PlayerException e) {
                action.accept(e);
            }
        };
    }

    private String proxyUrl(String url) {
        // Starts the process-wide proxy only once, because later calls reuse the running instance.
        if (!ProxyManager.getInstance().isStarted()) {
            ProxyManager.getInstance().start(app);
        }
        return HttpProxyUtils.buildProxyUrl(app, url);
    }

    @Test
    public void retryAfterABrokenPreBufferCachesEachByteOnce() throws Exception {
        retryAfterABrokenPreBuffer(false);
        // a tap that comes before the fetcher waits for it is not lost
        retryAfterABrokenPreBuffer(true);
    }

    @Test
    public void cacheLookupLeavesNoFileOpen() throws Exception {
        // Port 1 is never contacted: the bytes are saved straight into the disk cache, so loading
        // can only come from the cache.
        String url = "http://127.0.0.1:1/cached.mp4";
        WebCache.getWebCache(app, WebCacheConfig.TYPE_VIDEO).getDiskCache().saveFile(url, new ByteArrayInputStream(video));
        AtomicReference<Thread> loader = new AtomicReference<>();
        AtomicReference<CacheFile> loaded = new AtomicReference<>(); // kept, as a player's URL would be
        // onLoaded records the loader thread. The test waits for that thread to end before
        // counting open files, so a file still being read is not counted by mistake.
        VideoCache.getInstance(app).loadAsync(url, new LoadCallback() {
            @Override
            public void onLoaded(CacheFile cacheFile) {
                loaded.set(cacheFile);
                loader.set(Thread.currentThread());
            }

            @Override
            public void onNotCached() {
            }
        });
        waitFor(() -> loader.get() != null && loader.get().getState() == Thread.State.TERMINATED);
        assertEquals(0, openVideoFiles());
    }

    @Test
    public void unreachableOriginEndsTheFetcher() throws Exception {
        // Binds and closes a socket to get a loopback port that nothing listens on, so the proxy's
        // fetch from the origin fails.
        ServerSocket gone = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        gone.close();
        AtomicReference<Thread> fetcher = new AtomicReference<>();
        PlayerController.setListener(onError(e -> fetcher.set(Thread.currentThread())));
        URL url = new URL(proxyUrl("http://127.0.0.1:" + gone.getLocalPort() + "/video.mp4"));
        // Sends a bare HTTP GET to the proxy and keeps the connection open while waiting. The
        // fetcher has to end on the origin's failure, not on the player hanging up.
        try (Socket player = new Socket(url.getHost(), url.getPort())) {
            player.getOutputStream().write(("GET " + url.getFile() + " HTTP/1.1\r\nHost: " + url.getAuthority() + "\r\n\r\n").getBytes());
            waitFor(() -> fetcher.get() != null && fetcher.get().getState() == Thread.State.TERMINATED);
        }
    }
}
