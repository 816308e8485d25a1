/*
 * Tests the baby video screen reached from a picture page's play button. ShadowMediaPlayer's info
 * provider records each data source the player is handed, and the test gives the texture view a
 * surface by hand. It checks that the first play goes through the local proxy, whose stream
 * matches the stub server's file, and that a later play uses the disk-cached file. It also checks
 * the error and reset on an unreachable video and that an https address is played directly. The
 * remaining checks cover the bar toggling and the release of an earlier MediaPlayer.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.TextureView;
import android.view.View;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.video.HttpProxyUtils;
import com.elrara.apps.pregnancyhelper.common.video.PlayerController;
import com.elrara.apps.pregnancyhelper.common.video.VideoTextureView;
import com.elrara.apps.pregnancyhelper.common.video.cache.web.WebCache;
import com.elrara.apps.pregnancyhelper.common.video.cache.web.WebCacheConfig;
import com.elrara.apps.pregnancyhelper.common.video.proxy.ProxyManager;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.BabyPictureAdapter;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J23: the baby video, opened from a day's play button; ShadowMediaPlayer stands in for decoding. */
public class BabyVideoTest extends AppTestBase {
    /**
     * Collects every data source the shadow player is set to, in order. The tests assert on its
     * size and on each entry.
     */
    private final List<DataSource> sources = new ArrayList<>();
    private String videoUrl;
    /**
     * Both URLs are filled in by play for the current video.
     */
    private String proxyUrl;

    @Before
    public void proxyStarted() {
        // The first play in a process only starts the proxy and plays the original URL
        // (HttpProxyUtils.requestVideo): these tests play as every later play does.
        if (!ProxyManager.getInstance().isStarted()) {
            ProxyManager.getInstance().start(app);
        }
    }

    /**
     * Stores the day, opens the info screen and its picture area. It returns the picture screen
     * once the pager adapter is set.
     */
    private Activity pictures(int day) {
        storeDueDateForDay(day);
        Activity info = launch(PregnancyInfoActivity.class);
        info.findViewById(R.id.info_share_area).performClick();
        Activity screen = next(info);
        ViewPager pager = screen.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        return screen;
    }

    /** Taps the current day's play button and gives the video screen a surface to play on. */
    private Activity play(Activity pictures, int prepareMillis) {
        // Every player reports a 60-second video. A preparation delay of 0 prepares at once, and
        // -1 never finishes preparing on its own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new MediaInfo(60000, prepareMillis);
        });
        ViewPager pager = pictures.findViewById(R.id.pager);
        ((BabyPictureAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView()
                .findViewById(R.id.click_view).performClick();
        // Peeks at the intent that the play tap started, before it is taken as the next activity,
        // to learn the video's address.
        BabyVideoEntity video = (BabyVideoEntity) shadowOf(pictures).peekNextStartedActivity().getSerializableExtra("babyVieoEntity");
        videoUrl = video.getVideoUrl();
        proxyUrl = HttpProxyUtils.buildProxyUrl(pictures, videoUrl);
        // The video screen must be the picture screen's next started activity.
        return withSurface(next(pictures));
    }

    private static Activity withSurface(Activity screen) {
        TextureView view = screen.findViewById(R.id.video_view);
        // Nothing in the test gives the TextureView a surface, so one is set and the listener is
        // called directly, at 320 × 240, to let playback start.
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 320, 240);
        return screen;
    }

    @Test
    public void videoPlaysThroughTheProxyPausesAndComesFromTheCacheAgain() throws Exception {
        Activity pictures = pictures(100);
        Activity screen = play(pictures, 0);
        VideoTextureView player = screen.findViewById(R.id.video_view);
        // The first play's only source must be the proxy address, not the stub server's URL.
        waitFor(() -> sources.size() == 1);
        assertEquals(DataSource.toDataSource(proxyUrl), sources.get(0));
        // the player's request reaches the stub server's video through the proxy
        byte[] video = Files.readAllBytes(Paths.get("stubs/server/files/baby.mp4"));
        URLConnection request = new URL(proxyUrl).openConnection();
        request.setReadTimeout(10000);
        assertArrayEquals(video, request.getInputStream().readAllBytes());
        waitFor(player::isPlaying);
        // One simulated second lets the cover's delayed hiding run before the pause toggle is
        // tested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the cover goes
        View control = screen.findViewById(R.id.control);
        control.performClick();
        assertFalse(player.isPlaying());
        control.performClick();
        assertTrue(player.isPlaying());
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());

        // Plays the same day again from the picture screen, which stays open after the video
        // screen finishes.
        play(pictures, 0);
        waitFor(() -> sources.size() == 2);
        // The second source must be the absolute path of the file that the first download cached,
        // and that file must hold the whole video.
        String cached = WebCache.getWebCache(app, WebCacheConfig.TYPE_VIDEO).getDiskCache().getFile(videoUrl).getAbsolutePath();
        assertEquals(DataSource.toDataSource(cached), sources.get(1));
        assertArrayEquals(video, Files.readAllBytes(Paths.get(cached)));
    }

    @Test
    public void unreachableVideoShowsTheErrorAndResets() throws Exception {
        Activity pictures = pictures(101);
        // Stopping the stub server after the pictures load makes only the video fetch fail.
        server.stop();
        Activity screen = play(pictures, -1); // the player waits for data
        waitFor(() -> sources.size() == 1);
        URL url = new URL(proxyUrl);
        // Plays the player's part by sending a raw GET to the proxy. The connection stays open
        // until the network-error toast appears.
        try (Socket player = new Socket(url.getHost(), url.getPort())) {
            OutputStream out = player.getOutputStream();
            out.write(("GET " + url.getFile() + " HTTP/1.1\r\nHost: " + url.getAuthority() + "\r\n\r\n").getBytes());
            String error = app.getString(R.string.video_net_error);
            waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        }
        // After the error, the cover and the play control show again and the video view is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_img).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_play_control).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void aSecureVideoAddressPlaysAsGiven() {
        // Port 1 is never reached because the player does not prepare, with a delay of -1. Only
        // the chosen source is checked.
        String url = "https://127.0.0.1:1/baby.mp4";
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new MediaInfo(60000, -1);
        });
        // Builds the video screen directly from an entity carrying the https address, with no
        // picture screen.
        Intent intent = new Intent(app, BabyVideoActivity.class).putExtra("babyVieoEntity", new BabyVideoEntity(url, "", 160, 120, 2));
        withSurface(Robolectric.buildActivity(BabyVideoActivity.class, intent).setup().get());
        waitFor(() -> sources.size() == 1);
        // The https address is handed to the player as given, not rewritten to the proxy.
        assertEquals(DataSource.toDataSource(url), sources.get(0));
    }

    @Test
    public void tappingTheVideoTogglesBothBars() {
        Activity screen = play(pictures(102), -1);
        View bar = screen.findViewById(R.id.baby_video_bottom_layout);
        View playerBar = screen.findViewById(R.id.baby_video_view).findViewById(R.id.bottom_layout);
        // Each tap on the container flips the screen's bottom bar and the player's own bottom bar
        // together.
        screen.findViewById(R.id.video_container).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, playerBar.getVisibility());
        screen.findViewById(R.id.video_container).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, playerBar.getVisibility());
    }

    @Test
    public void playingAgainAfterAPauseReleasesTheEarlierPlayer() throws Exception {
        // A preparation delay of 0 lets play finish preparing once the main looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
        VideoTextureView view = new VideoTextureView(app);
        view.setSurfaceTexture(new SurfaceTexture(0));
        view.setUri(Uri.parse("file:///baby.mp4"));
        view.play();
        // Reads the private mediaPlayer field by reflection to keep the first player, because a
        // second play replaces it.
        Field field = VideoTextureView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer first = (MediaPlayer) field.get(view);
        // Runs the queued preparation so that start and pause act on a prepared player.
        shadowOf(Looper.getMainLooper()).idle();
        view.start();
        view.pause();
        view.play();
        // The shadow's END state means release() was called on the first player once play ran
        // again.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Clears PlayerController's shared state, since this test used a view outside any screen.
        PlayerController.clear();
    }
}
