/*
 * Drives the prenatal check screen under Robolectric, with a due date saved so that today is a
 * chosen pregnancy day, and compares the shown rows with times derived from that date. The helpers
 * turn a check's week into its default 08:00 time, read a row's texts past the list headers, and
 * run the exam-time picker from tap to confirm. Each test must set the dueDate field before
 * calling checkDay, which reads it. The tests then check that a picked time and the reminder
 * switch survive a relaunch, that a signed-in pick is submitted and restored from the account's
 * base data, and that the picker keeps times between neighbouring checks. The last test compares
 * the schedule reader's output with the raw asset.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.BaseDataListener;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.PregnancyInitializer;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J11: the prenatal check list, its exam-time picker, reminder switch and signed-in submit. */
public class PregnancyCheckTest extends AppTestBase {
    /**
     * One day in milliseconds, 86,400,000; the long literal makes this and every later product
     * with it long arithmetic.
     */
    static final long DAY = 24 * 3600 * 1000L;
    /**
     * Due date of the running test, set before any expected time is built from it.
     */
    long dueDate;

    /** Saves a due date the way the app does (the checks are reset), today being the given day. */
    public static long saveDueDateForDay(int day) {
        // Today counts as day `day` of 280: for day 100 the due date lies 180 days from now.
        long dueDate = System.currentTimeMillis() + (280L - day) * DAY;
        DueDatePrefs.saveDueDate(RuntimeEnvironment.getApplication(), dueDate);
        return dueDate;
    }

    /** The default date of a check in the given week: 08:00 on that day. */
    long checkDay(int week) {
        // Week w's default lies w*7 days after a start 280 days before the due date; with today at
        // day 100, week 16 gives dueDate minus 168 days, 12 days from now, at 08:00.
        return DateUtils.setCalendarField(dueDate + (week * 7 - 280) * DAY, Calendar.HOUR_OF_DAY, 8);
    }

    static List<String> row(PregnancyCheckActivity screen, int index) {
        ListView list = screen.listView;
        // Adapter positions count the header views, so the check index is shifted by them before
        // the row view is built and its texts collected.
        return texts(list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list));
    }

    /** Taps the row, moves the picker's wheels (date wheel index, hour, minute) and confirms. */
    static void pick(PregnancyCheckActivity screen, int index, int dateItem, int hour, int minute) {
        ListView list = screen.listView;
        int position = index + list.getHeaderViewsCount();
        // The row view, position and id are passed together so the item-click handler sees the
        // same row a tap would give.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertTrue(screen.dateDialog.isShowing());
        View picker = screen.dateDialog.getContentView();
        // Picker titles count from 1, so index 1 must show the second check.
        assertEquals("第" + (index + 1) + "次产检", ((TextView) picker.findViewById(R.id.pregnancy_exam_set_time_title)).getText().toString());
        ((WheelView) picker.findViewById(R.id.pregnancy_exam_set_time_wheel_date)).setCurrentItem(dateItem);
        ((WheelView) picker.findViewById(R.id.pregnancy_exam_set_time_wheel_hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.pregnancy_exam_set_time_wheel_minute)).setCurrentItem(minute);
        picker.findViewById(R.id.pregnancy_exam_set_time_button_confirm).performClick();
        // Confirming always closes the picker; the window test shows that an out-of-range wheel
        // item is still accepted and clamped.
        assertFalse(screen.dateDialog.isShowing());
    }

    static long at(long day, int hour, int minute) {
        return DateUtils.setCalendarField(DateUtils.setCalendarField(day, Calendar.HOUR_OF_DAY, hour), Calendar.MINUTE, minute);
    }

    @Test
    public void checkListPickedTimeAndSwitchAreKept() {
        dueDate = saveDueDateForDay(100);
        PregnancyCheckActivity screen = launch(PregnancyCheckActivity.class);
        // Thirteen checks in the schedule, with the header rows taken off the adapter count.
        assertEquals(13, screen.listView.getAdapter().getCount() - screen.listView.getHeaderViewsCount());
        // At day 100 the first check is already past, so its row shows the ended label instead of
        // a date.
        assertEquals(Arrays.asList("第1次产检", "建档，NT检查，血常规，尿常规，肝肾功能", "已结束"), row(screen, 0));
        assertEquals(Arrays.asList("第2次产检", "唐氏筛查，血压，体重，宫高腹围", DateUtils.formatDateTime(checkDay(16))), row(screen, 1));
        // The thirteenth and last check defaults to week 40, the due date itself, at 08:00.
        assertEquals(DateUtils.formatDateTime(checkDay(40)), row(screen, 12).get(2));

        // For the second check, date wheel item 2 lands three days from today (item 0 is tomorrow,
        // as the signed-in test shows), at 09:30.
        pick(screen, 1, 2, 9, 30);
        String picked = DateUtils.formatDateTime(at(System.currentTimeMillis() + 3 * DAY, 9, 30));
        assertEquals(picked, row(screen, 1).get(2));
        ToggleButton reminder = (ToggleButton) screen.findViewById(R.id.clock_on_off_btn);
        // The reminder starts off; one click turns it on.
        assertFalse(reminder.isChecked());
        reminder.performClick();

        // A fresh launch must read both the picked time and the switch back from storage.
        PregnancyCheckActivity again = launch(PregnancyCheckActivity.class);
        assertTrue(((ToggleButton) again.findViewById(R.id.clock_on_off_btn)).isChecked());
        assertEquals(picked, row(again, 1).get(2));
    }

    @Test
    public void signedInPickedTimeReachesServerAndComesBackInBaseData() {
        signIn("u9");
        dueDate = saveDueDateForDay(100);
        pick(launch(PregnancyCheckActivity.class), 1, 0, 10, 0);
        // Date wheel item 0 is tomorrow, so the expected time is tomorrow at 10:00.
        final long picked = at(System.currentTimeMillis() + DAY, 10, 0);
        // Signed in, the pick is also submitted; waitFor polls until the manager marks check
        // number 2, the second row, as submitted.
        waitFor(() -> new PregnancyCheckManager(app).hasSubmitted(2));

        // a new device with the same due date: the default times, then the account's base data
        new PregnancyCheckManager(app).reset();
        // After the reset the second check is back at its week-16 default, so the later match can
        // only come from the fetched base data.
        assertEquals(checkDay(16), new PregnancyCheckManager(app).getChecks().get(1).getDate());
        // A one-element array lets the anonymous listener hand back the result; -1 means no due
        // date has arrived yet.
        final long[] edc = {-1};
        PregnancyInitializer.fetchBaseData(app, new BaseDataListener() {
            public void onDueDate(Long dueDate) {
                edc[0] = dueDate;
            }

            public void onFailure() {
            }
        });
        waitFor(() -> edc[0] != -1);
        // Compared in whole minutes, since the built time and the stored one may differ below a
        // minute.
        assertEquals(picked / 60000, new PregnancyCheckManager(app).getChecks().get(1).getDate() / 60000);
    }

    /** The picker's window: after now and the previous check, before the next check; the last one may reach the due date. */
    @Test
    public void examTimeWindowLiesBetweenNeighbouringChecks() {
        dueDate = saveDueDateForDay(100);
        PregnancyCheckActivity screen = launch(PregnancyCheckActivity.class);
        ListView list = screen.listView;
        // Row 0 is the past first check; tapping it must not open the picker.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertFalse("a past check can't be moved", screen.dateDialog.isShowing());

        // A date item below the range clamps to the earliest allowed day, tomorrow.
        pick(screen, 1, -5, 8, 0);
        assertEquals(at(System.currentTimeMillis() + DAY, 8, 0) / 60000, new PregnancyCheckManager(app).getChecks().get(1).getDate() / 60000);
        // An item past the range clamps to the day before the next check, week 20, still at the
        // picked 08:00.
        pick(screen, 1, 500, 8, 0);
        assertEquals(DateUtils.formatDateTime(at(checkDay(20) - DAY, 8, 0)), row(screen, 1).get(2));
        // The last check has no next one, so its upper bound is the due date.
        pick(screen, 12, 500, 8, 0);
        assertEquals(DateUtils.formatDateTime(at(dueDate, 8, 0)), row(screen, 12).get(2));
        // Its lower bound is the day after the previous check, week 39.
        pick(screen, 12, -5, 8, 0);
        assertEquals(DateUtils.formatDateTime(at(checkDay(39) + DAY, 8, 0)), row(screen, 12).get(2));

        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        // Back with the picker open only dismisses the picker; the title bar's back button then
        // finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse("back closes the picker first", screen.dateDialog.isShowing() || screen.isFinishing());
        screen.findViewById(R.id.title_back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The schedule is read from the asset as it is, without the read buffer's stale tail. */
    @Test
    public void scheduleJsonIsReadExactly() throws Exception {
        InputStream in = app.getAssets().open("pregnant_check.json");
        // The whole asset is read as UTF-8 so the comparison is character for character.
        String asset = new String(in.readAllBytes(), "UTF-8");
        // readChecksJson is private, so it is reached through reflection; its result's toString
        // must equal the asset text exactly, with nothing trailing.
        Method read = PregnancyCheckManager.class.getDeclaredMethod("readChecksJson");
        read.setAccessible(true);
        assertEquals(asset, read.invoke(new PregnancyCheckManager(app)).toString());
    }
}
