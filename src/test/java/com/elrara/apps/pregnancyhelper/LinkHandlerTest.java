/*
 * Exercises link and notice handling under Robolectric. Notices posted by PushReminder are tapped
 * through their saved pending intents, and links go through LinkHandler.execute from a launched
 * settings screen. Results are read from the shadow's next started intent, the latest toast and
 * the shadow DownloadManager. A started intent is only recorded, so each test builds the target
 * activity itself.
 */
package com.elrara.apps.pregnancyhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elrara.apps.pregnancyhelper.pregnancy.alarm.BabyGrowthAlarmSettingsActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiArticleDetailActivity;
import com.elrara.apps.pregnancyhelper.reminder.PushReminder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** J14: notices and links open their screens (the webview link: BrowserTest); J25: the download and upgrade links. */
public class LinkHandlerTest extends AppTestBase {

    /** Taps the notice: its content intent starts its activity, which is then built by Robolectric. */
    static Activity tap(Notification notice) throws Exception {
        // The saved intent is the one the pending intent wraps, and its component names the
        // activity class to build.
        Intent intent = shadowOf(notice.contentIntent).getSavedIntent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String enc(String text) throws Exception {
        // Encoding keeps a nested URL inside one query value, e.g. "?v=2" becomes "%3Fv%3D2", so
        // its own ? and & don't split the outer link.
        return URLEncoder.encode(text, "UTF-8");
    }

    @Test
    public void tappedNoticesOpenCheckListAndInfoScreen() throws Exception {
        // Day 100 stores a due date 180 days from now.
        storeDueDateForDay(100);
        PushReminder.sendCheckReminder(app, System.currentTimeMillis() + 24 * 3600 * 1000L, System.currentTimeMillis());
        PushReminder.sendBabyChangePush(app, "宝宝长大了");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title picks the expected screen: the check reminder's title leads to the check list,
        // any other title to the info screen.
        for (Notification notice : shadowOf(manager).getAllNotifications()) {
            // tap builds the activity the notice opens, and next builds whatever that activity
            // started, which is the screen that is compared.
            Activity target = next(tap(notice));
            String title = notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            assertEquals(title.equals("产检提醒") ? PregnancyCheckActivity.class : PregnancyInfoActivity.class, target.getClass());
        }
        // Exactly two notices were posted, one per send call, and neither tap raised a toast.
        assertEquals(2, shadowOf(manager).size());
        assertNull(ShadowToast.getLatestToast());
    }

    Intent open(Activity from, String link) {
        // True means the link was handled. The returned intent is null when the link acts in
        // place, as download and upgrade do.
        assertTrue(LinkHandler.execute(from, link));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirTargets() throws Exception {
        Activity from = launch(BabyGrowthAlarmSettingsActivity.class);
        Intent article = open(from, "preg://pregnancy_wiki?id=7");
        assertEquals(PregnancyWikiArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("7", article.getStringExtra("article_id"));

        assertEquals(PregnancyCheckActivity.class.getName(), open(from, "preg://pregnancy_check").getComponent().getClassName());
        assertEquals(PregnancyInfoActivity.class.getName(), open(from, "preg://pregnancy_info").getComponent().getClassName());

        Intent browser = open(from, "http://example.com/news");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://example.com/news"), browser.getData());
        // With activity checks on, an intent that no activity resolves is refused, as on a device
        // without a browser. The handler still returns true, starts nothing and shows its toast.
        shadowOf(app).checkActivities(true);
        assertNull("no browser", open(from, "http://example.com/news"));
        assertEquals("打开失败，未找到浏览器", ShadowToast.getTextOfLatestToast());
    }

    /** J25: the download link hands the file to DownloadManager (title and desc in either order); upgrade runs the check. */
    @Test
    public void downloadAndUpgradeLinks() throws Exception {
        Activity from = launch(BabyGrowthAlarmSettingsActivity.class);
        String url = enc("http://example.com/files/app.apk?v=2");
        // Download links start no activity; they leave a request with the DownloadManager instead.
        assertNull(open(from, "preg://download?url=" + url + "&title=" + enc("孕期助手") + "&desc=" + enc("新版本")));
        assertNull(open(from, "preg://download?url=" + url + "&desc=" + enc("说明") + "&title=" + enc("标题")));
        // This link has no desc, and the count of two below shows that it queues nothing.
        assertNull(open(from, "preg://download?url=" + url + "&title=" + enc("没有说明")));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(2, downloads.getRequestCount());
        List<String> got = new ArrayList<>();
        // Ids 0 to 8 are probed and the requests found are gathered in id order, which matches the
        // order the links were opened.
        for (long id = 0; id < 9; id++) {
            if (downloads.getRequest(id) != null) {
                ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
                assertEquals(Uri.parse("http://example.com/files/app.apk?v=2"), request.getUri());
                got.add(request.getTitle() + "|" + request.getDescription());
            }
        }
        // The second link gave desc before title, yet its request reads title|desc, so parameter
        // order does not matter.
        assertEquals(Arrays.asList("孕期助手|新版本", "标题|说明"), got);

        // Upgrade also starts no activity and shows no toast.
        assertNull(open(from, "preg://upgrade"));
        assertNull(ShadowToast.getLatestToast());
    }
}
