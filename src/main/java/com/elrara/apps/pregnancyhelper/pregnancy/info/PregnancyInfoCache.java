/*
 * Keeps a persistent list of per-day pregnancy info entities and refreshes them from the server.
 * loadInfo first hands any cached entity to the listener through onFresh, then always requests the
 * day, sending the entity's timestamp as "dateline". PregnancyInfoCallback decides from the reply
 * whether to report an update, report no data, or stay quiet. Parsed entities replace their
 * predecessor in the list through CacheUpdateTask.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.common.PersistentList;
import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.libs.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class PregnancyInfoCache {
    static Context appContext;
    public static PregnancyInfoCache getInstance(Context context) {
        // Must be set before PregnancyInfoCacheHolder is first touched, because the holder builds
        // the single instance from it.
        appContext = context.getApplicationContext();
        return PregnancyInfoCacheHolder.instance;
    }

    PregnancyInfoCache(Context context) {
        // Backed by storage named "PREGNANCY_INFO", so entries survive restarts.
        entityCache = new PersistentList<PregnancyInfoEntity>(context, "PREGNANCY_INFO", -1);
    }

    PersistentList<PregnancyInfoEntity> entityCache;

    public static int getPregnantDays(Context context) {
        long pregnancyDueDate = DueDatePrefs.getDueDate(context);
        // 280 minus the days left: a due date 100 days ahead gives day 180, and a past due date
        // gives more than 280.
        int daysFromNowDayToDueDate = DateUtils.daysBetween(System.currentTimeMillis(), pregnancyDueDate);
        int pregnantDaysCnt = 280 - daysFromNowDayToDueDate;
        return pregnantDaysCnt;
    }

    public void loadInfo(Context context, int pregnantDaysCnt, PregnancyInfoListener callback) {
        // Linear search; the first entry with the same day count wins.
        PregnancyInfoEntity cached = null;
        for (PregnancyInfoEntity entity : entityCache) {
            if (pregnantDaysCnt == entity.getPregnantDaysCnt()) {
                cached = entity;
                break;
            }
        }

        boolean hasCache = cached != null;
        if (!hasCache) {
            // With no cache, a blank entity keeps its default timestamp and acts as the request's
            // baseline and the entry to replace.
            cached = new PregnancyInfoEntity(pregnantDaysCnt);
        } else {
            // Cached data is shown at once, and the request below may later replace it.
            callback.onFresh(cached);
        }

        requestInfo(context, pregnantDaysCnt, callback, cached, hasCache);
    }

    private void requestInfo(Context context, final int daysCnt, final PregnancyInfoListener callback, final PregnancyInfoEntity entity, final boolean fromCache) {
        Map<String, String> params = new HashMap<>();
        if (AppSession.isLoggedIn()) {
            params.put("auth", AppSession.getAuth());
            params.put("pauth", AppSession.getPauth());
        }
        params.put("id", String.valueOf(daysCnt));
        // Sends the timestamp the cache holds, so the reply can be compared against it.
        params.put("dateline", String.valueOf(entity.getUpdateTimeStamp()));
        HttpRequest.create(context, "/v1/base_config.json", new PregnancyInfoCallback(this, entity, callback, fromCache, daysCnt))
                .setParams(params).send();
    }
}
