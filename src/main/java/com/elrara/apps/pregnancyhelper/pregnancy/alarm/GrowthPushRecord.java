/*
 * Records which pregnancy weeks have had the growth push, as string flags in a KeyValueStorage
 * under "key_has_push_" plus the week. A logged-in user gets a storage name with the user id
 * added, so each user and the logged-out state keep separate records.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.libs.storage.KeyValueStorage;
import com.elrara.libs.storage.StorageConfig;

public class GrowthPushRecord {

    private KeyValueStorage storage;

    public GrowthPushRecord(Context context) {
        StorageConfig conf = new StorageConfig();
        // These count limits are handed to KeyValueStorage unchanged.
        conf.setMaxCount(100);
        conf.setTrimCount(50);

        if (AppSession.isLoggedIn()) {
            storage = new KeyValueStorage(context,
                    "PREGNANCY_BABY_GROWTH_PUSH_STORAGE"+AppSession.getUserId(),
                    conf);
        } else {
            storage = new KeyValueStorage(context, "PREGNANCY_BABY_GROWTH_PUSH_STORAGE", conf);
        }
    }

    public boolean hasPushed(int week) {
        // Boolean.valueOf(String) is false for null or any text but "true", so a week never marked
        // reads as not pushed.
        return Boolean.valueOf(storage.get("key_has_push_"+week));
    }

    public void markPushed(int week) {
        storage.put("key_has_push_"+week, String.valueOf(true));
    }

    public void clear() {
        storage.clear();
    }
}
