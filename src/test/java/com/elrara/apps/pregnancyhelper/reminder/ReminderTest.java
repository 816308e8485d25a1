/*
 * Robolectric tests of the notices posted on unlock: each test sets the due date, the last-active
 * time or a check time, broadcasts USER_PRESENT and compares the notifications that broadcast
 * posted. The default time zone is moved before each test so local time is mid-afternoon, and
 * restored after it. unlock() diffs the notifications before and after, so each call sees only its
 * own new notices, and calling it again checks that a notice is not repeated.
 */
package com.elrara.apps.pregnancyhelper.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.AlarmPrefs;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** J13: the reminders on unlock (USER_PRESENT, to the manifest's AlarmReceiver). */
public class ReminderTest extends AppTestBase {
    /**
     * Milliseconds in a day as a long; 31 days is 2,678,400,000 ms, more than an int holds.
     */
    static final long DAY = 24 * 3600 * 1000L;
    TimeZone zone;

    /** Local time runs at 15:xx in these tests, so "today" and the noon growth trigger hold still. */
    @Before
    public void afternoon() {
        zone = TimeZone.getDefault();
        // Example: at 10:xx UTC the zone becomes GMT+5, so local time is 15:xx; the +24 keeps the
        // offset from going negative when the UTC hour is past 15.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (15 - utcHour + 24) % 24));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Unlocks the phone and returns the notices posted by it ("title|text"). */
    List<String> unlock() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Idling the main looper runs the receiver before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Only the notifications added by this broadcast remain.
        posted.removeAll(before);
        for (Notification notice : posted) {
            out.add(notice.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + notice.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return out;
    }

    /** The app was last opened the given days ago, as its main screens record it. */
    void lastActiveDaysAgo(int days) {
        // days times DAY is computed as a long, so 31 days does not overflow.
        PushReminder.saveActivateTime(app, System.currentTimeMillis() - days * DAY);
    }

    @Test
    public void babyChangeNoticeAfterDaysAway() {
        PregnancyCheckTest.saveDueDateForDay(100);
        lastActiveDaysAgo(5);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for the first notification instead of going through unlock().
        waitFor(() -> shadowOf(manager).size() > 0);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("宝宝变化", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("皮肤薄而透明，长出了胎毛。", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** 3-7 days away: the baby-change notice (here the due-date prompt), then 8-15, 16-30, over 30; each only once. */
    @Test
    public void recallNoticesByDaysAway() {
        String name = app.getString(R.string.app_name_full) + "|";
        // Without a saved due date, the 3-7 day notice is this prompt to set one.
        String prompt = "宝宝变化|妈妈，我的预产期什么时候？快设置一下吧~";
        String days15 = name + app.getString(R.string.reminder_pregnancy_no_start_less_15d);
        String days30 = name + app.getString(R.string.reminder_pregnancy_no_start_less_30d);
        String more = name + app.getString(R.string.reminder_pregnancy_no_start_more_30d);
        List<String> got = new ArrayList<>();
        // Two days away posts nothing; 3 and 7 give the prompt, 8 and 15 the 15-day text, 16 and
        // 30 the 30-day text and 31 the over-30 text: seven notices from eight unlocks.
        for (int days : new int[] {2, 3, 7, 8, 15, 16, 30, 31}) {
            lastActiveDaysAgo(days);
            got.addAll(unlock());
        }
        assertEquals(Arrays.asList(prompt, prompt, days15, days15, days30, days30, more), got);
        // A further unlock at 31 days posts nothing.
        assertEquals(Collections.emptyList(), unlock());
    }

    @Test
    public void checkNoticeTheDayBeforeOnce() {
        PregnancyCheckTest.saveDueDateForDay(100);
        PregnancyCheckManager checks = new PregnancyCheckManager(app);
        // Check 2 is set a day ahead, but its reminder is still off, so the first unlock posts
        // nothing.
        checks.setCheckTime(2, System.currentTimeMillis() + DAY);
        assertEquals("reminder off", Collections.emptyList(), unlock());
        checks.setAlarmEnabled(true);
        assertEquals(Arrays.asList("产检提醒|明天要产检啦！蜜~要做好准备哦~"), unlock());
        assertEquals(Collections.emptyList(), unlock());

        checks.setCheckTime(2, System.currentTimeMillis() + 2 * DAY);
        assertEquals("two days ahead", Collections.emptyList(), unlock());
        // One hour ahead of 15:xx is still today, so the notice says today.
        checks.setCheckTime(2, System.currentTimeMillis() + 3600 * 1000);
        assertEquals(Arrays.asList("产检提醒|今天要产检啦！蜜~要做好准备哦~"), unlock());
    }

    @Test
    public void growthNoticeOnWholeWeekDayOnce() {
        // Day 97 is not a whole week, so nothing is posted.
        PregnancyCheckTest.saveDueDateForDay(97);
        assertEquals(Collections.emptyList(), unlock());
        PregnancyCheckTest.saveDueDateForDay(98);
        // Day 98 is 14 whole weeks, the entry at index 13 of the growth texts.
        String week14 = app.getResources().getStringArray(R.array.growth_progress_array)[13];
        assertEquals(Arrays.asList("宝宝变化|" + week14), unlock());
        assertEquals(Collections.emptyList(), unlock());

        // With the switch off, day 105 (15 whole weeks) posts nothing.
        AlarmPrefs.setAlarmEnabled(app, "", false);
        PregnancyCheckTest.saveDueDateForDay(105);
        assertEquals("switch off", Collections.emptyList(), unlock());
    }
}
