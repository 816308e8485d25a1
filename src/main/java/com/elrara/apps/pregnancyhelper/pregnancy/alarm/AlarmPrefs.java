package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;

import com.elrara.libs.prefs.PreferenceStore;

public class AlarmPrefs {

    /**
     * The key is "BABY_GROWTH_ALARM_SWITCH" followed by lock.
     */
    public static void setAlarmEnabled(Context context, String lock, boolean enabled) {
        PreferenceStore.getInstance(context).putBoolean("BABY_GROWTH_ALARM_SWITCH" + lock, enabled);
    }

    /**
     * Defaults to true until a value has been saved.
     */
    public static boolean isAlarmEnabled(Context context, String lock) {
        return PreferenceStore.getInstance(context).getBoolean("BABY_GROWTH_ALARM_SWITCH" + lock, true);
    }
}
