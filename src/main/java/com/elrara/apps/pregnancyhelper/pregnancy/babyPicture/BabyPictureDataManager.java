/*
 * Caches per-day baby picture entities in a list kept sorted by pregnancy day, and loads missing
 * days through the pregnancy info cache. A single-day load answers from the list when the day is
 * present. Otherwise it asks the info cache, and a PregnancyInfoLoadCallback stores and delivers
 * the result. A range load starts one single-day load per day and lets a RangeLoadHandler count
 * the answers into a shared result list before calling the listener once.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.content.Context;
import android.os.Handler;

import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoCache;
import com.vanchu.libs.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BabyPictureDataManager {
    private PregnancyInfoCache pregnancyInfoStore;
    /**
     * Re-sorted by day after each insert in PregnancyInfoLoadCallback. getFirstDays and
     * getLastDays rely on that order, and on an empty list their get calls throw
     * IndexOutOfBoundsException.
     */
    List<BabyPictureEntity> pictures;

    public BabyPictureDataManager(Context context) {
        this.pregnancyInfoStore = PregnancyInfoCache.getInstance(context);
        this.pictures = new ArrayList();
    }

    public void loadDayRange(final Context context, final int startDay, final int endDay, final BabyPictureLoadListener callback) {
        List<BabyPictureEntity> results = new ArrayList<>();
        // One handler and one result list are shared by every day of the range. The handler calls
        // the listener only when all endDay - startDay + 1 answers have arrived.
        Handler rangeHandler = new RangeLoadHandler(this, endDay, startDay, callback, results);
        for (int i = startDay; i <= endDay; i++) {
            LogUtil.verbose("Mtw", "get range data preg days Cnt i:" + i);
            loadPicture(context, i, new RangeItemLoadCallback(this, results, rangeHandler));
        }
    }

    public void loadPicture(Context context, final int pregnantDays, final PictureLoadCallback callback) {
        // A cached day answers at once, inside this call, and loadInfo is never reached for it.
        for (BabyPictureEntity entity : this.pictures) {
            if (entity.getPregnantDays() == pregnantDays) {
                if (callback != null) {
                    callback.onPictureLoaded(entity);
                }
                return;
            }
        }
        this.pregnancyInfoStore.loadInfo(context, pregnantDays, new PregnancyInfoLoadCallback(this, pregnantDays, callback));
    }

    public int getFirstDays() {
        LogUtil.verbose("Mtw", "Get first pregnant days cnt:" + this.pictures.get(0).getPregnantDays());
        return this.pictures.get(0).getPregnantDays();
    }

    public int getLastDays() {
        LogUtil.verbose("Mtw", "Get last pregnant days cnt:" + this.pictures.get(this.pictures.size() - 1).getPregnantDays());
        return this.pictures.get(this.pictures.size() - 1).getPregnantDays();
    }

    public List<BabyPictureEntity> getPictures() {
        return this.pictures;
    }

    static void sortByDays(List<BabyPictureEntity> entities) {
        Collections.sort(entities, new DayComparator());
    }
}
