// Stand-in for the maker's key-value store: a named SharedPreferences file of strings.
package com.elrara.libs.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences keeps one in-memory map per name and writes it to disk in the background, so
 * it already is the cache the options describe: stores opened under one name see each other's
 * writes at once, and nothing is dropped from the cache.
 */
public class KeyValueStore {
    private final SharedPreferences prefs;

    public KeyValueStore(Context context, String name, StoreOptions options) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Null when the key is absent. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
