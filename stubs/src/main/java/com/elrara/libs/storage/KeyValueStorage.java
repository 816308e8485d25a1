// Stand-in for the maker's key-value storage: a named SharedPreferences file of strings.
package com.elrara.libs.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Storages opened under one name share one SharedPreferences map. Entries are not trimmed: the
 * app keeps far fewer than the configured maximum and still reads every one it wrote.
 */
public class KeyValueStorage {
    private final SharedPreferences prefs;

    public KeyValueStorage(Context context, String name, StorageConfig config) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Null when the key is absent. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
