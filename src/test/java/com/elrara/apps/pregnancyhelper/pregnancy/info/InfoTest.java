/*
 * Checks the pregnancy info screen against the stub server: the day's figures and tips, their
 * offline cache, stepping between days, the day's article list, the prenatal check card, the more
 * menu with its share and store items, and exit on a second back. Each test stores a due date so
 * today is a known pregnancy day, launches the screen and reads views by id; openMenu and
 * tapMenuItem reach the popup list. Stale answers for a day no longer shown are fed straight to
 * the load callbacks to see that they leave the screen alone. The last test checks the bounded
 * PersistentList the info cache keeps its days in.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.PersistentList;
import com.elrara.apps.pregnancyhelper.config.UrlConstants;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.BabyGrowthAlarmSettingsActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.WikiCollectActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.PregnancyDueDateActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J5-J10, J24: the info screen, its day, articles, check card, more menu, share and exit. */
public class InfoTest extends AppTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Class name from the next started intent Robolectric recorded for the screen, which the call
     * consumes.
     */
    private static String nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private ListView openMenu(Activity screen) {
        screen.findViewById(R.id.info_top_button_reminder_area).performClick();
        // The menu is a ListView inside the popup window the button opens.
        return (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ai_popup_listview);
    }

    /** Opens the more menu and taps its item. */
    private void tapMenuItem(Activity screen, int position) {
        ListView list = openMenu(screen);
        // Builds the row view at the position and clicks it, the way a tap reaches the item-click
        // handler.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void dayInfoFromServerThenCacheErrorAndRetry() throws Exception {
        // Day 100 puts the due date 180 days ahead, so due minus 180 days is today's month and
        // day, and 280 - 100 = 180 days show.
        long due = storeDueDateForDay(100);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        waitFor(() -> text(screen, R.id.info_description_area_height).equals("101mm"));
        assertTrue(texts(screen.findViewById(R.id.progress)).containsAll(Arrays.asList(
                DateUtils.formatMonthDay(DateUtils.addDays(due, -180)), "180天", "101mm", "70g",
                "皮肤薄而透明，长出了胎毛。", "牙龈容易出血。", "用软毛牙刷刷牙。")));
        // Waits until the cache has saved the day-100 entry, so the offline launch below can show
        // it.
        waitFor(() -> Arrays.stream(PregnancyInfoCache.getInstance(app).entityCache.toArray(new PregnancyInfoEntity[0]))
                .anyMatch(day -> day.getPregnantDaysCnt() == 100));

        server.stop();
        // With the server down, a relaunch shows day 100 from the cache.
        PregnancyInfoActivity cached = launch(PregnancyInfoActivity.class);
        assertEquals("101mm", text(cached, R.id.info_description_area_height));
        assertTrue(cached.findViewById(R.id.progress).isShown());
        // The forward step moves to day 101, which is not cached, so the error view with retry
        // replaces the content.
        cached.findViewById(R.id.info_top_button_collect).performClick();
        View retry = cached.findViewById(R.id.include_page_data_tips_action);
        waitFor(retry::isShown);
        assertFalse(cached.findViewById(R.id.progress).isShown());

        server = StubServer.start(0);
        System.setProperty("stubs.server", server.url());
        retry.performClick();
        // Retrying loads day 101, which shows 280 - 101 = 179 days.
        waitFor(() -> text(cached, R.id.info_description_area_days).equals("179天"));
        assertTrue(cached.findViewById(R.id.progress).isShown());
    }

    /** A failed or empty answer for a day the user has already left keeps the shown day's content and articles. */
    @Test
    public void answersForALeftDayKeepTheShownDay() {
        storeDueDateForDay(100);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        ViewGroup articles = (ViewGroup) screen.findViewById(R.id.info_articles_container);
        waitFor(() -> text(screen, R.id.info_description_area_height).equals("101mm") && articles.getChildCount() == 4);
        // One day after the shown date stands for a day the user has already left.
        long leftDay = DateUtils.addDays(screen.shownDateMillis, 1);
        new PregnancyInfoLoadCallback(screen, leftDay).onLoadError();
        new PregnancyInfoLoadCallback(screen, leftDay).onNotModified();
        new ArticleListCallback(screen, 101, new ArrayList<Article>()).onFailure();
        // The stale error, the not-modified answer and the article failure must leave the content
        // and the article rows shown.
        assertTrue(screen.findViewById(R.id.progress).isShown());
        assertTrue(articles.isShown());
    }

    @Test
    public void dayStepsMoveLabelAndDateAndStopAtFirstAndLastDay() {
        // On day 1 the back step cannot go lower and forward goes to day 2, whose share date is
        // due + 2 - 280 days.
        long due = storeDueDateForDay(1);
        PregnancyInfoActivity first = launch(PregnancyInfoActivity.class);
        first.findViewById(R.id.info_top_button_alarm).performClick();
        assertEquals("1天", text(first, R.id.info_top_button_reminder_days));
        first.findViewById(R.id.info_top_button_collect).performClick();
        assertEquals("2天", text(first, R.id.info_top_button_reminder_days));
        waitFor(() -> text(first, R.id.info_share_date).equals(DateUtils.formatMonthDay(DateUtils.addDays(due, 2 - 280))));

        // On day 280 forward stays at 40 weeks; back shows day 279, 39 weeks and 6 days.
        storeDueDateForDay(280);
        PregnancyInfoActivity last = launch(PregnancyInfoActivity.class);
        last.findViewById(R.id.info_top_button_collect).performClick();
        assertEquals("40周", text(last, R.id.info_top_button_reminder_days));
        last.findViewById(R.id.info_top_button_alarm).performClick();
        assertEquals("39周+6天", text(last, R.id.info_top_button_reminder_days));
    }

    @Test
    public void dayArticlesListedAndRowOpensArticle() {
        storeDueDateForDay(100);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        ViewGroup articles = (ViewGroup) screen.findViewById(R.id.info_articles_container);
        // Three article rows plus the more-articles row.
        waitFor(() -> articles.getChildCount() == 4);
        assertTrue(texts(articles).containsAll(Arrays.asList("孕中期饮食要点", "宝宝在肚子里怎么长大", "孕期适合的运动", "更多文章")));
        articles.getChildAt(1).performClick();
        Activity detail = next(screen);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("宝宝在肚子里怎么长大"));
        // The more-articles button starts the wiki screen.
        screen.findViewById(R.id.info_articles_add_article).performClick();
        assertEquals(PregnancyWikiActivity.class.getName(), nextStarted(screen));
    }

    /** Also: past the last check the card says all done, and stepping back shows date and points again. */
    @Test
    public void checkCardShowsNextCheckThenAllDone() {
        // 180 days to due is day 100; the next check, week 16 or day 112, is 12 days away, on due
        // minus 168 days.
        long due = System.currentTimeMillis() + 180L * 24 * 3600 * 1000;
        DueDatePrefs.saveDueDate(app, due);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        assertEquals(Arrays.asList("距离下次产检还有12天", DateUtils.formatDate(DateUtils.addDays(due, 16 * 7 - 280)), "唐氏筛查，血压，体重，宫高腹围"),
                texts(screen.findViewById(R.id.check_alarm_card)));
        screen.findViewById(R.id.check_alarm_card).performClick();
        assertEquals(PregnancyCheckActivity.class.getName(), nextStarted(screen));

        DueDatePrefs.saveDueDate(app, System.currentTimeMillis());
        // With today the due date and check 13 moved to yesterday, every check is past and the
        // card shows the closing message.
        new PregnancyCheckManager(app).setCheckTime(13, DateUtils.addDays(System.currentTimeMillis(), -1));
        PregnancyInfoActivity last = launch(PregnancyInfoActivity.class);
        assertEquals(Arrays.asList("所有产检都结束啦~\n一起迎接宝宝的出生吧∩_∩"), texts(last.findViewById(R.id.check_alarm_card)));
        last.findViewById(R.id.info_top_button_alarm).performClick();
        // Two steps back reach day 278, before check 13's time yesterday, so the card again shows
        // its three texts.
        last.findViewById(R.id.info_top_button_alarm).performClick();
        waitFor(() -> texts(last.findViewById(R.id.check_alarm_card)).size() == 3);
    }

    /** Native graphics measure the labels' real widths. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void moreMenuItemsOpenTheirScreensOrRunTheirActions() {
        storeDueDateForDay(100);
        // A fake store app resolves the market link for this package, so the rate item has
        // something to start.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        ListView menu = openMenu(screen);
        // Five items, each label of which must fit on one line.
        waitFor(() -> menu.getChildCount() == 5);
        for (int i = 0; i < 5; i++) {
            assertEquals(1, ((TextView) menu.getChildAt(i).findViewById(R.id.aipi_text_tv)).getLineCount());
        }
        String[] opened = {PregnancyDueDateActivity.class.getName(), BabyGrowthAlarmSettingsActivity.class.getName(),
                WikiCollectActivity.class.getName()};
        // The first three items start the due-date, growth alarm and collects screens; item 3
        // starts a chooser and item 4 the market link.
        for (int i = 0; i < opened.length; i++) {
            tapMenuItem(screen, i);
            assertEquals(opened[i], nextStarted(screen));
        }
        tapMenuItem(screen, 3);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        tapMenuItem(screen, 4);
        assertEquals(store.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void shareSheetGetsTitleTextAndLink() {
        storeDueDateForDay(100);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        tapMenuItem(screen, 3);
        // The chooser carries the send intent itself as its EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("孕妈必备-助你顺利好孕当妈咪！", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("千万辣妈在这里分享孕期经验，快来看看吧 " + UrlConstants.downloadUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        storeDueDateForDay(100);
        PregnancyInfoActivity screen = launch(PregnancyInfoActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the toast; a second one right after finishes the screen.
        screen.dispatchKeyEvent(back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boundedStoredListKeepsItsFirstItemsAfterRemoveAndInsert() {
        // The info cache keeps its days in a PersistentList; a bounded one saves its first maxSize items.
        PersistentList<String> list = new PersistentList<String>(app, "bounded", 2);
        // Four items go in but only the first two are saved; a fresh list with the same key loads
        // what was saved.
        list.addAll(Arrays.asList("a", "b", "c", "d"));
        list.remove("a");
        // After "a" is removed, the first two are b and c.
        assertEquals(Arrays.asList("b", "c"), new PersistentList<String>(app, "bounded", 2));
        list.add(0, "z");
        // Inserting z at the front makes the saved pair z and b.
        assertEquals(Arrays.asList("z", "b"), new PersistentList<String>(app, "bounded", 2));
    }
}
