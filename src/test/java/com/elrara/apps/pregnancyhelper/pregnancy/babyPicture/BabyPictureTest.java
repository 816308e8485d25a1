/*
 * Tests the baby picture pager opened from the info screen. It covers page placeholders around the
 * loaded days and loading more days near either end. It also covers retries after failed loads
 * while the stub server is stopped and restarted, and markers drawn on a picture. Helpers open the
 * screen on a stored pregnancy day, move the pager without animation, and read the title, a page's
 * picture and its retry button. The ImageLoader singleton is shared across tests, so its paused or
 * denied state is reset after each test.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElement;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.SizeAwareImageView;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoCache;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** J22: the baby pictures, opened from the info screen's picture. */
public class BabyPictureTest extends AppTestBase {

    /**
     * ImageLoader is process-wide. A test that pauses it or denies downloads would otherwise leave
     * later tests with no pictures.
     */
    @After
    public void imagesLoadAgain() {
        ImageLoader.getInstance().denyNetworkDownloads(false);
        ImageLoader.getInstance().resume();
    }

    /**
     * Stores the day, opens the info screen and taps its picture area. It waits for the pager
     * adapter, which is set once the days have loaded.
     */
    private BabyPictureActivity open(int day) {
        storeDueDateForDay(day);
        Activity info = launch(PregnancyInfoActivity.class);
        info.findViewById(R.id.info_share_area).performClick();
        BabyPictureActivity screen = (BabyPictureActivity) next(info);
        waitFor(() -> screen.pager.getAdapter() != null);
        return screen;
    }

    /** Swipes to the page and gives the day shown in the title. */
    private static String select(BabyPictureActivity screen, int page) {
        // Moving without smooth scrolling changes the page at once, so the title can be read
        // straight after.
        screen.pager.setCurrentItem(page, false);
        return screen.daysText.getText().toString();
    }

    /**
     * A page counts as showing its picture only when the picture is set and the status view
     * (loading or error) is gone.
     */
    private static boolean showsPicture(BabyPictureFragment page) {
        return page.imageView.getDrawable() != null && page.getView().findViewById(R.id.fragment_status_view).getVisibility() == View.GONE;
    }

    private static View retryButton(BabyPictureFragment page) {
        return page.getView().findViewById(R.id.fragment_status_view).findViewById(R.id.include_page_data_tips_action);
    }

    /**
     * Port 0 picks a free port, which can differ from the stopped server's. The stubs.server
     * property is updated to the new address.
     */
    private void restartServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("stubs.server", server.url());
    }

    @Test
    public void pagerShowsTheDaysLoadsMoreAndOpensMarkers() {
        BabyPictureActivity screen = open(193);
        // placeholder (190), 191..195, placeholder (196); the day and its neighbours show their picture
        assertEquals(7, screen.fragments.size());
        // Pages 2 to 4 are days 192 to 194: the opened day and its two neighbours.
        waitFor(() -> showsPicture(screen.fragments.get(2)) && showsPicture(screen.fragments.get(3)) && showsPicture(screen.fragments.get(4)));
        // Day 193 is 27 × 7 + 4.
        assertEquals("27周+4天", screen.daysText.getText().toString());

        // week 28 has a marker: a tap opens its message
        BabyPictureFragment page = screen.fragments.get(3);
        // Taps the centre of the first marker's bounds with a down and an up event at the same
        // instant, as a touch would.
        Rect marker = page.imageView.getDrawElementList().get(0).getBounds();
        long now = SystemClock.uptimeMillis();
        page.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, marker.centerX(), marker.centerY(), 0));
        page.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, marker.centerX(), marker.centerY(), 0));
        BabyPicturePopup popup = page.popups.get(0);
        assertTrue(popup.isShowing());
        assertEquals("眼睛能感受光线", ((TextView) popup.getContentView().findViewById(R.id.text)).getText().toString());

        String[] days = {"27周+1天", "27周+2天", "27周+3天", "27周+4天", "27周+5天", "27周+6天", "28周"};
        // Day 190 is 27 weeks and 1 day, and day 196 is exactly 28 weeks. The placeholders show
        // their day too. Walking from page 6 down to page 0 reaches the end first, then the start.
        for (int i = 6; i >= 0; i--) {
            assertEquals(days[i], select(screen, i)); // page 6 is near the end: 196..198 load
        }
        // Three more days plus a new placeholder bring the count from 7 to 10.
        waitFor(() -> screen.fragments.size() == 10);
        select(screen, 1); // near the start: 188..190 load
        waitFor(() -> screen.fragments.size() == 13);
        // After both ends load, page 0 is the placeholder for day 187 (26 × 7 + 5) and page 12 is
        // day 199 (28 × 7 + 3).
        assertEquals("26周+5天", select(screen, 0));
        assertEquals("28周+3天", select(screen, 12));
    }

    /** With the server down, swipes to the last page: 236..238 fail and it offers a retry; then the server is back. */
    private BabyPictureFragment failTheNextDays(BabyPictureActivity screen) throws Exception {
        // Page 6 is the placeholder for day 236. Selecting it starts the load of 236 to 238, which
        // fails while the server is down.
        server.stop();
        select(screen, 6);
        BabyPictureFragment last = screen.fragments.get(6);
        waitFor(() -> retryButton(last).getVisibility() == View.VISIBLE);
        restartServer();
        return last;
    }

    @Test
    public void failedDaysLoadOnRetryAndOnTheNextSwipe() throws Exception {
        // Pages are placeholder 230, days 231 to 235, and placeholder 236.
        BabyPictureActivity screen = open(233); // placeholder, 231..235, placeholder
        BabyPictureFragment last = failTheNextDays(screen);
        retryButton(last).performClick();
        // The retry loads 236 to 238 and a placeholder for 239, so there are 10 pages and the
        // retried page shows its picture.
        waitFor(() -> screen.fragments.size() == 10 && showsPicture(last));

        server.stop();
        // Page 9 is the placeholder for 239 after the first extension.
        select(screen, 9); // 239..241 fail
        waitFor(() -> retryButton(screen.fragments.get(9)).getVisibility() == View.VISIBLE);
        restartServer();
        select(screen, 8); // the next swipe near the end loads them
        waitFor(() -> screen.fragments.size() == 13);

        server.stop();
        // Page 1 is near the start, so 228 to 230 are requested. The failure shows on page 0, the
        // placeholder for 230.
        select(screen, 1); // 228..230 fail
        waitFor(() -> retryButton(screen.fragments.get(0)).getVisibility() == View.VISIBLE);
        restartServer();
        select(screen, 2); // the next swipe near the start loads them
        // 228 to 230 plus a new placeholder bring 13 pages to 16.
        waitFor(() -> screen.fragments.size() == 16);
    }

    /** Fetches the days into the app's day cache, as the info screen does when it shows them. */
    @SuppressWarnings("unchecked")
    private void cacheDays(int first, int last) throws Exception {
        // Reads the cache's private list by reflection, so the test can see when the fetched days
        // arrive.
        Field field = PregnancyInfoCache.class.getDeclaredField("entityCache");
        field.setAccessible(true);
        List<PregnancyInfoEntity> cache = (List<PregnancyInfoEntity>) field.get(PregnancyInfoCache.getInstance(app));
        for (int day = first; day <= last; day++) {
            // A null callback fills the cache without updating any screen.
            PregnancyInfoCache.getInstance(app).loadInfo(app, day, null);
        }
        waitFor(() -> {
            synchronized (cache) {
                // Counts inside a lock on the list itself. The count must reach one entry per day,
                // for example 3 for 236 to 238.
                return cache.stream().filter(e -> e.getPregnantDaysCnt() >= first && e.getPregnantDaysCnt() <= last).count() == last - first + 1;
            }
        });
    }

    @Test
    public void aRetryWhileTheSameDaysLoadAddsThemOnce() throws Exception {
        BabyPictureActivity screen = open(233); // placeholder, 231..235, placeholder
        BabyPictureFragment last = failTheNextDays(screen);
        // Puts 236 to 238 in the app's cache while the server is back up, so the swipe back can
        // load them without the network.
        cacheDays(236, 238);
        select(screen, 5);
        // Swiping to 5 and back to 6 starts a load of the cached days. The retry tapped right
        // after must not add them again.
        select(screen, 6); // the swipe back loads 236..238; a retry meanwhile loads nothing more
        retryButton(last).performClick();
        waitFor(() -> showsPicture(last));
        // Seven pages plus three days is 10. A second copy of the days would give 13.
        assertEquals(10, screen.fragments.size());
    }

    @Test
    public void aRangeWithAFailedDayLoadsFromItsFirstDayOnRetry() throws Exception {
        BabyPictureActivity screen = open(233); // placeholder, 231..235, placeholder
        cacheDays(236, 236);
        // Only 236 is in the app's cache; 237 and 238 need the stopped server.
        BabyPictureFragment last = failTheNextDays(screen); // 236 comes from the cache, 237 and 238 fail
        retryButton(last).performClick();
        waitFor(() -> showsPicture(last));
        // The retried range starts again at its first day, 236, so the last page shows 236.
        assertEquals(236, last.entity.getPregnantDays());
    }

    @Test
    public void aDaysAnswerGoesToThePageThatAsked() {
        BabyPictureActivity screen = open(193);
        BabyPictureFragment asking = screen.fragments.get(3);
        // The callback is created while page 3 (day 193) is current. The answer must go to that
        // page, not to whichever page is current when it arrives.
        CurrentFragmentCallback answer = new CurrentFragmentCallback(screen); // day 193 asks
        select(screen, 4); // the user swipes on before the answer comes
        answer.onLoadError();
        // The error shows on the page that asked, and the page swiped to stays free of it.
        assertEquals(View.VISIBLE, retryButton(asking).getVisibility());
        assertEquals(View.GONE, retryButton(screen.fragments.get(4)).getVisibility());
    }

    @Test
    public void closingBeforeThePicturesArriveIsQuiet() {
        // Paused loads hold the pictures back until after the screen is destroyed.
        ImageLoader.getInstance().pause(); // the pictures wait
        storeDueDateForDay(193);
        // Opens the screen directly with the day in its intent and no info screen.
        Intent intent = new Intent(app, BabyPictureActivity.class).putExtra("intent_key_pregnantDaysCnt", 193);
        ActivityController<BabyPictureActivity> controller = Robolectric.buildActivity(BabyPictureActivity.class, intent).setup();
        BabyPictureActivity screen = controller.get();
        waitFor(() -> screen.pager.getAdapter() != null);
        // Runs the whole shutdown before any picture arrives.
        controller.pause().stop().destroy(); // the user closes the screen
        ImageLoader.getInstance().resume();
        // Once the loader resumes, the pictures for pages 1 to 5 still reach their views without
        // errors after the destroy.
        waitFor(() -> screen.fragments.subList(1, 6).stream().allMatch(page -> page.imageView.getDrawable() != null));
    }

    @Test
    public void retryOnTheLastDayReloadsItsPicture() {
        ImageLoader.getInstance().denyNetworkDownloads(true); // pictures fail to load
        // Day 280 is the last day, so there is no page or placeholder after it. The pager holds
        // placeholder 276 and days 277 to 280, which is 5 pages.
        BabyPictureActivity screen = open(279); // placeholder, 277..280: no day past 280
        assertEquals(5, screen.fragments.size());
        // 280 is exactly 40 weeks.
        assertEquals("40周", select(screen, 4));
        BabyPictureFragment page = screen.fragments.get(4);
        // With network downloads denied, the picture fails to load and the page offers a retry.
        waitFor(() -> retryButton(page).getVisibility() == View.VISIBLE);
        // Downloads are allowed again before the tap, so the retry can load the picture.
        ImageLoader.getInstance().denyNetworkDownloads(false);
        retryButton(page).performClick();
        waitFor(() -> showsPicture(page));
    }

    @Test
    public void markersSitOnThePictureWhereItIsFitted() {
        // Builds the view alone with a 200 × 100 shape as its picture. No pager is needed.
        SizeAwareImageView view = new SizeAwareImageView(app);
        ShapeDrawable picture = new ShapeDrawable();
        picture.setIntrinsicWidth(200);
        picture.setIntrinsicHeight(100);
        view.setImageDrawable(picture);
        DrawElement marker = new DrawElement(50, 50, 10, 10, new ColorDrawable());
        view.setDrawElements(Collections.singletonList(marker));
        // a 200x100 picture in a 400x100 view keeps its size and is centred: 100 on each side
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);
        // The marker's 50, 50 is its centre in picture coordinates. With the picture offset by
        // 100, its 10 × 10 box spans 145 to 155 across and 45 to 55 down.
        assertEquals(new Rect(145, 45, 155, 55), marker.getBounds());
    }

    private static List<BabyPictureEntity> days(int first, int last) {
        List<BabyPictureEntity> list = new ArrayList<>();
        for (int day = first; day <= last; day++) {
            // Only the day matters here. The other fields are left empty or zero.
            list.add(new BabyPictureEntity(day, "", 0, 0, null, null));
        }
        return list;
    }

    @Test
    public void pageRangesAndDaysAtTheEnds() {
        // For day 2 of 5 days, the range is 1 to 4.
        assertArrayEquals(new int[] {1, 4}, BabyPictureUtils.getPageRange(2, 5));
        // 1..3 and a placeholder for 4; a placeholder for 277 and 278..280
        List<BabyPictureEntity> first = days(1, 3);
        List<BabyPictureEntity> last = days(278, 280);
        for (int page = 0; page < 4; page++) {
            // A list that starts at day 1 has no leading placeholder, so page 3 is day 4 past the
            // list. A list that ends at 280 has one, so page 0 is day 277.
            assertEquals(1 + page, BabyPictureUtils.getPregnantDaysAt(first, page));
            assertEquals(277 + page, BabyPictureUtils.getPregnantDaysAt(last, page));
        }
    }
}
