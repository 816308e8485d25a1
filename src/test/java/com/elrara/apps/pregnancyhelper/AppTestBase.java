package com.elrara.apps.pregnancyhelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoCache;
import com.elrara.libs.login.LoginManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Each test gets a fresh stub server that the app's requests go to. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("stubs.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // The day cache is a process-wide singleton: each test starts as a fresh install, with no
        // days cached from an earlier test's server.
        Field cache = PregnancyInfoCache.class.getDeclaredField("entityCache");
        cache.setAccessible(true);
        ((List<?>) cache.get(PregnancyInfoCache.getInstance(app))).clear();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stubs.server");
    }

    /** Runs the main looper until the condition holds: answers come from a worker thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signs in the way the sign-in stand-in restores an account. */
    protected void signIn(String uid) {
        app.getSharedPreferences("login_account", Context.MODE_PRIVATE).edit()
                .putString("uid", uid).putString("auth", "auth-" + uid).putString("pauth", "pauth-" + uid).commit();
        LoginManager.getInstance(app).restore();
    }

    /** Stores a due date so that today is the given pregnancy day (1..280). */
    protected long storeDueDateForDay(int day) {
        long dueDate = System.currentTimeMillis() + (280L - day) * 24 * 3600 * 1000;
        DueDatePrefs.storeDueDate(app, dueDate);
        return dueDate;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that the given one started last. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the visible text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
