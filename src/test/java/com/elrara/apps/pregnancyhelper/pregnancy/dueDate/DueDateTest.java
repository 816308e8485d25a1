/*
 * Covers the due-date screen's input tab and calculation tab, each with a wheel picker in a popup
 * window, plus the signed-in save and fetch against the stub server. pickDate turns the year,
 * month and day wheels to a date and confirms; enter opens the input picker, picks and submits.
 * Offline tests check the validation toasts, the saved date and the handoff to the info screen;
 * signed-in tests check sync, a kept guest date, a fetch error with retry, and a failed save. The
 * back tests make sure an open picker closes before the screen does, also after recreation.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J2-J4: the due-date screen's two tabs, their pickers and the signed-in sync. */
public class DueDateTest extends AppTestBase {

    /**
     * Today shifted by the given days, negative for past dates.
     */
    private static long inDays(int days) {
        return DateUtils.addDays(System.currentTimeMillis(), days);
    }

    private PopupWindow popup() {
        // The picker is the latest popup window Robolectric recorded for the app.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Turns the shown date picker's wheels to the date and confirms. */
    private void pickDate(long date) {
        View view = popup().getContentView();
        // The year wheel's item 0 is 1990, the month wheel is zero-based like Calendar.MONTH, and
        // the day wheel starts at day 1, so 5 March sets month item 2 and day item 4.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        ((WheelView) view.findViewById(R.id.pregnancy_picker_wheel_year)).setCurrentItem(c.get(Calendar.YEAR) - 1990);
        ((WheelView) view.findViewById(R.id.pregnancy_picker_wheel_month)).setCurrentItem(c.get(Calendar.MONTH));
        ((WheelView) view.findViewById(R.id.pregnancy_picker_wheel_day)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        view.findViewById(R.id.pregnancy_picker_confirm_button).performClick();
    }

    /** Opens the input tab's picker, picks the date and submits. */
    private void enter(Activity screen, long date) {
        screen.findViewById(R.id.due_date_excet_date_layout).performClick();
        pickDate(date);
        screen.findViewById(R.id.due_date_input_submit).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void inputTabSavesPickedDateAndOpensInfo() {
        Activity screen = launch(PregnancyDueDateActivity.class);
        // Submitting before a date is picked only shows the fill-in toast.
        screen.findViewById(R.id.due_date_input_submit).performClick();
        assertEquals("还没有填完当前页面信息哦", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.due_date_excet_date_layout).performClick();
        // A date 352 days ahead is refused with a toast and the picker stays open; 100 days ahead
        // is then taken and closes it.
        pickDate(inDays(352));
        assertEquals("请选择352天内的日期哦", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        pickDate(inDays(100));
        assertFalse(popup().isShowing());
        assertEquals(DateUtils.formatDate(inDays(100)), text(screen, R.id.due_date_input_text));
        screen.findViewById(R.id.due_date_input_submit).performClick();
        // Compared as formatted dates, since only the day is picked and the time of day may
        // differ.
        assertEquals(DateUtils.formatDate(inDays(100)), DateUtils.formatDate(DueDatePrefs.getDueDate(app)));
        assertTrue(screen.isFinishing());
        assertTrue(next(screen) instanceof PregnancyInfoActivity);
    }

    @Test
    public void calcTabComputesFromLastPeriodAndCycleAndShowsThemAgain() {
        Activity screen = launch(PregnancyDueDateActivity.class);
        // The calculation tab's last-period date must lie between 280 days ago and today, so
        // tomorrow is refused.
        screen.findViewById(R.id.pregnancy_due_date_caculate_tab).performClick();
        screen.findViewById(R.id.due_date_calc_last_period).performClick();
        pickDate(inDays(1));
        assertEquals("请选择280天前至今天范围内的日期哦", ShadowToast.getTextOfLatestToast());
        pickDate(inDays(-40));
        screen.findViewById(R.id.due_date_calc_cycle).performClick();
        View counter = popup().getContentView();
        ((WheelView) counter.findViewById(R.id.pregnancy_exam_set_time_wheel_day)).setCurrentItem(30 - 15);
        counter.findViewById(R.id.pregnancy_exam_set_time_day_button_confirm).performClick();
        // The expected due date is last period plus cycle plus 252 days: -40 + 30 + 252 = 242 days
        // from today.
        String due = DateUtils.formatDate(inDays(-40 + 30 + 252));
        assertEquals("经过计算，蜜的预产期是 " + due, text(screen, R.id.due_date_calc_auto_hint));

        // A relaunch shows the saved period, cycle and result again; pressing calculate then saves
        // that due date.
        Activity again = launch(PregnancyDueDateActivity.class);
        assertEquals(DateUtils.formatDate(inDays(-40)), text(again, R.id.due_date_calc_last_period_day));
        assertEquals("周期30天", text(again, R.id.due_date_calc_cycle_days));
        assertEquals("经过计算，蜜的预产期是 " + due, text(again, R.id.due_date_calc_auto_hint));
        again.findViewById(R.id.due_date_calc_caculate).performClick();
        assertEquals(due, DateUtils.formatDate(DueDatePrefs.getDueDate(app)));
        assertTrue(next(again) instanceof PregnancyInfoActivity);
    }

    @Test
    public void signedInSaveReachesServerAndFreshInstallFetchesIt() {
        signIn("u1");
        Activity screen = launch(PregnancyDueDateActivity.class);
        // Signed in, the screen first loads base data; the test waits until the failure view is
        // hidden.
        waitFor(() -> !screen.findViewById(R.id.pregnancy_due_date_loading_failed).isShown());
        enter(screen, inDays(150));
        // The save goes to the server before the screen finishes, so waitFor polls for it.
        waitFor(screen::isFinishing);
        long saved = DueDatePrefs.getDueDate(app);
        assertEquals(DateUtils.formatDate(inDays(150)), DateUtils.formatDate(saved));

        // Clearing the account's preferences imitates a fresh install; the relaunched screen
        // fetches the server's date, stores it and moves on.
        app.getSharedPreferences("pregnancy_u1", Context.MODE_PRIVATE).edit().clear().commit();
        Activity fresh = launch(PregnancyDueDateActivity.class);
        waitFor(fresh::isFinishing);
        assertEquals(saved, DueDatePrefs.getDueDate(app));
        assertTrue(next(fresh) instanceof PregnancyInfoActivity);
    }

    /** ConfigLoadCallback: no due date on the server, a guest one on the device: that one is kept. */
    @Test
    public void signedInWithoutServerDateKeepsGuestDate() {
        // The guest date is stored before signing in, and u2 has no date on the server, so the
        // device's date must survive.
        long guest = storeDueDateForDay(100);
        signIn("u2");
        Activity screen = launch(PregnancyDueDateActivity.class);
        waitFor(screen::isFinishing);
        assertEquals(guest, DueDatePrefs.getDueDate(app));
        // The info screen it started stays open.
        assertFalse(next(screen).isFinishing());
    }

    /** A failed base-data fetch shows the error view, retry loads; a failed save keeps the screen. */
    @Test
    public void signedInFailuresShowErrorRetryAndTip() throws Exception {
        signIn("u3");
        // With the server stopped the base-data fetch fails and the retry action shows.
        server.stop();
        Activity screen = launch(PregnancyDueDateActivity.class);
        View retry = screen.findViewById(R.id.include_page_data_tips_action);
        waitFor(retry::isShown);
        // A new stub server starts and the stubs.server property points at its url, so the retry
        // reaches it.
        server = StubServer.start(0);
        System.setProperty("stubs.server", server.url());
        retry.performClick();
        waitFor(() -> !screen.findViewById(R.id.pregnancy_due_date_loading_failed).isShown());

        // Stopping the server again makes the save fail: the error toast shows, the screen stays
        // and no date is stored.
        server.stop();
        enter(screen, inDays(150));
        waitFor(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(DueDatePrefs.hasDueDate(app));
    }

    /** Back closes an open picker first, and only then the screen. */
    @Test
    public void backClosesPickerBeforeScreen() {
        Activity screen = launch(PregnancyDueDateActivity.class);
        screen.findViewById(R.id.due_date_excet_date_layout).performClick();
        // One down event is reused; the first dispatch dismisses the picker, the second finishes
        // the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.dispatchKeyEvent(back);
        assertFalse(popup().isShowing());
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(back);
        assertTrue(screen.isFinishing());
    }

    /** After a rotation the restored tabs still close their pickers on back. */
    @Test
    public void backClosesPickerAfterRecreation() {
        // setup runs the activity to resumed; recreate then builds a new instance as a rotation
        // would, and the test works on that one.
        ActivityController<PregnancyDueDateActivity> controller = Robolectric.buildActivity(PregnancyDueDateActivity.class).setup();
        Activity screen = controller.recreate().get();
        screen.findViewById(R.id.due_date_calc_cycle).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.dispatchKeyEvent(back);
        assertFalse(popup().isShowing());
        assertFalse(screen.isFinishing());
    }
}
