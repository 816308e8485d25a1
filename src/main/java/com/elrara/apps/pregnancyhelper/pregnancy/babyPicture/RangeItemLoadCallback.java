/*
 * Collects one day's answer within a range load. The entity is added to the shared results list,
 * replacing an earlier entry for the same day. The handler then gets message 1 for a success or 2
 * for an error.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.os.Handler;

import com.vanchu.libs.common.util.LogUtil;

import java.util.List;

class RangeItemLoadCallback implements PictureLoadCallback {
    final Handler handler;
    final BabyPictureDataManager manager;
    final List<BabyPictureEntity> results;

    RangeItemLoadCallback(BabyPictureDataManager manager, List<BabyPictureEntity> entities, Handler handler) {
        this.manager = manager;
        this.results = entities;
        this.handler = handler;
    }

    @Override
    public void onPictureLoaded(BabyPictureEntity entity) {
        LogUtil.verbose("Mtw", "getBabyPictureEntity onSucc:" + entity.getPregnantDays());
        for (BabyPictureEntity existing : this.results) {
            if (existing.getPregnantDays() == entity.getPregnantDays()) {
                // A second answer for the same day replaces the entry but still sends message 1.
                // RangeLoadHandler counts it like any other answer.
                this.results.remove(existing);
                this.results.add(entity);
                this.handler.sendEmptyMessage(1);
                return;
            }
        }
        this.results.add(entity);
        this.handler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadError() {
        LogUtil.verbose("Mtw", "getBabyPictureEntity onError");
        this.handler.sendEmptyMessage(2);
    }
}
