/*
 * Stores the due date, cycle length and last period date in per-user SharedPreferences, and posts
 * the due date to the server. While a user is logged in, values go to that user's preference file;
 * otherwise they go to a shared "default" file. Storing a new due date clears the submitted flag,
 * and DueDateSaveCallback sets it again only after the upload succeeds. saveDueDate also resets
 * the pregnancy check schedule and clears growth push records, because both are tied to the old
 * date.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.GrowthPushRecord;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.libs.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class DueDatePrefs {

    /**
     * Sends nothing when no user is logged in, and then the listener is never called. The request
     * reports back through DueDateSaveCallback.
     */
    public static void saveDueDateToServer(Context context, long dueDate, DueDateSaveListener listener) {
        Map<String, String> params = new HashMap<>();
        if (AppSession.isLoggedIn()) {
            params.put("auth", AppSession.getAuth());
            params.put("pauth", AppSession.getPauth());
            // The server takes seconds, so the stored milliseconds are divided by 1000: 86,400,000
            // ms becomes "86400".
            params.put("edc", String.valueOf(dueDate / 1000));
            HttpRequest.create(context, "/mobi/v6/gestation/save_data.json", new DueDateSaveCallback(context, listener))
                    .setParams(params).send();
        }
    }

    public static long getDueDate(Context context) {
        // 0 means no due date has been stored; hasDueDate relies on this.
        return getPrefs(context).readLong("PREGNANCY_DUE_DATE", 0);
    }

    /**
     * Use this rather than storeDueDate when the user changes the date, so checks and push records
     * tied to the old date start over.
     */
    public static void saveDueDate(Context context, long dueDate) {
        storeDueDate(context, dueDate);
        PregnancyCheckManager checkManager = new PregnancyCheckManager(context);
        checkManager.reset();

        GrowthPushRecord growthPushRecord = new GrowthPushRecord(context);
        growthPushRecord.clear();
    }

    public static void storeDueDate(Context context, long dueDate) {
        getPrefs(context).writeLong("PREGNANCY_DUE_DATE", dueDate);
        // A newly stored date counts as not yet uploaded until a successful save sets the flag
        // back to true.
        setHasSubmittedDueDate(context, false);
    }

    public static void saveMenstruationPeriod(Context context, int menstruationPeriod) {
        getPrefs(context).writeLong("MENSTRUATION_PERIOD", menstruationPeriod);
    }

    public static void saveLastMenstruationDate(Context context, long date) {
        getPrefs(context).writeLong("LAST_MENSTRUATION_DATE", date);
    }

    public static int getMenstruationPeriod(Context context) {
        // The cycle length is stored as a long and narrowed back to int here; 0 means unset.
        return (int) getPrefs(context).readLong("MENSTRUATION_PERIOD", 0);
    }

    public static long getLastMenstruationDate(Context context) {
        return getPrefs(context).readLong("LAST_MENSTRUATION_DATE", 0);
    }

    public static boolean hasSubmittedDueDate(Context context) {
        return getPrefs(context).readBoolean("KEY_HAS_SUBMIT_DUE_DATE", false);
    }

    public static boolean hasDueDate(Context context) {
        return hasNonZeroValue(getDueDate(context));
    }

    public static void setHasSubmittedDueDate(Context context, boolean hasSubmit) {
        getPrefs(context).writeBoolean("KEY_HAS_SUBMIT_DUE_DATE", hasSubmit);
    }

    public static boolean hasNonZeroValue(long date) {
        return date != 0;
    }

    /**
     * A new PregnancyPrefs is built on every call, so whichever file is current is picked at the
     * time of the read or write. Values written while logged out stay in the default file and are
     * not visible after login.
     */
    private static PregnancyPrefs getPrefs(Context context) {
        if (AppSession.isLoggedIn()) {
            return new PregnancyPrefs(context, AppSession.getUserId());
        } else {
            return getDefaultPrefs(context);
        }

    }

    private static PregnancyPrefs getDefaultPrefs(Context context) {
        return new PregnancyPrefs(context, "default");
    }

    /**
     * Always reads the logged-out file, whatever the current session.
     */
    public static long getDefaultDueDate(Context context) {
        return getDefaultPrefs(context).readLong("PREGNANCY_DUE_DATE", 0);
    }

    /**
     * Written to the default file even when a user is logged in.
     */
    public static void markDueDateActivityEntered(Context context) {
        getDefaultPrefs(context).writeBoolean("KEY_HAS_ENTER_DUE_DATE_ACTIVITY", true);
    }
}
