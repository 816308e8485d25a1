/*
 * Checks where the splash screen sends the user. It launches the welcome screen and runs the main
 * looper past the splash delay. It then asserts the type of the activity that was started: the
 * due-date screen when nothing is stored, and the info screen once a due date is stored.
 */
package com.elrara.apps.pregnancyhelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.PregnancyDueDateActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.elrara.apps.pregnancyhelper.splashscreen.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;

/** J1: the splash hands a new user to the due-date screen, a user with a due date to the info screen. */
public class StartTest extends AppTestBase {

    /**
     * Advances the main looper by 3 simulated seconds so that the splash's delayed hand-off runs.
     * It checks that the splash finished itself and returns the activity the splash started.
     */
    private Activity afterSplash() {
        Activity splash = launch(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void newUserLandsOnDueDateScreen() {
        assertTrue(afterSplash() instanceof PregnancyDueDateActivity);
    }

    @Test
    public void storedDueDateLandsOnInfoScreen() {
        storeDueDateForDay(100);
        Activity screen = afterSplash();
        assertTrue(screen instanceof PregnancyInfoActivity);
        // Day 100 is 14 weeks and 2 days (14 × 7 + 2 = 100). The text is polled because the screen
        // may fill it in after launch.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("14周+2天"));
    }
}
