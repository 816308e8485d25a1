/*
 * Wraps one private SharedPreferences file per user, named "pregnancy_" plus the given user name,
 * with typed long and boolean access.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.content.Context;
import android.content.SharedPreferences;

class PregnancyPrefs {

    private SharedPreferences prefs;

    PregnancyPrefs(Context context, String username) {
        this.prefs = context.getSharedPreferences("pregnancy_" + username, Context.MODE_PRIVATE);
    }

    public long readLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public void writeLong(String key, long value) {
        // commit writes synchronously before returning, so a read right after sees the value; its
        // success result is ignored.
        this.prefs.edit().putLong(key, value).commit();
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void writeBoolean(String key, Boolean value) {
        this.prefs.edit().putBoolean(key, value).commit();
    }
}
