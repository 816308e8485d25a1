/*
 * Stores the baby-growth alarm switch per user id in PreferenceStore.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;

import com.elrara.libs.prefs.PreferenceStore;

public class AlarmPrefs {

    /**
     * The key is "BABY_GROWTH_ALARM_SWITCH" followed by userId.
     */
    public static void setAlarmEnabled(Context context, String userId, boolean enabled) {
        PreferenceStore.getInstance(context).putBoolean("BABY_GROWTH_ALARM_SWITCH" + userId, enabled);
    }

    public static boolean isAlarmEnabled(Context context, String userId) {
        // The default is true, so the alarm is on until it is switched off.
        return PreferenceStore.getInstance(context).getBoolean("BABY_GROWTH_ALARM_SWITCH" + userId, true);
    }
}
