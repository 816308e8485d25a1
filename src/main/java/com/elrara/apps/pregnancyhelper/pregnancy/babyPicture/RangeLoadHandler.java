/*
 * Counts the per-day answers of one range load and calls the listener once their number reaches
 * endDay - startDay + 1. Message 1 is a success and 2 a failure, and results are sorted by day
 * before delivery. If every answer failed, the listener gets onLoadFailed. Otherwise it gets
 * onLoaded with whatever loaded, which can be a short list.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * The handler's looper is the one of the thread that constructs it, so the messages and counters
 * are handled one at a time there.
 */
class RangeLoadHandler extends Handler {
    private int doneCount = 0;
    private int failCount = 0;
    final BabyPictureDataManager manager;
    final int endDay;
    final int startDay;
    final BabyPictureLoadListener callback;
    final List<BabyPictureEntity> results;
    RangeLoadHandler(BabyPictureDataManager manager, int endDay, int startDay, BabyPictureLoadListener callback, List<BabyPictureEntity> entities) {
        this.manager = manager;
        this.endDay = endDay;
        this.startDay = startDay;
        this.callback = callback;
        this.results = entities;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
               this. doneCount++;
                // For example, days 8..14 need 7 answers, and the seventh success sorts and
                // delivers the list.
                if (this.doneCount == (this.endDay - this.startDay) + 1 && this.callback != null) {
                    BabyPictureDataManager.sortByDays(this.results);
                    this.callback.onLoaded(this.results);
                    return;
                }
                return;
            case 2:
                this.doneCount++;
                this.failCount++;
                if(this.doneCount == (this.endDay - this.startDay) + 1){
                    // failCount can only equal doneCount when no day succeeded. With 2 of 7
                    // failing, the 5 loaded entities are delivered, and the range callbacks decide
                    // what a short list means.
                    if(this.failCount >= this.doneCount){
                        if(this.callback != null){
                            this.callback.onLoadFailed();
                        }
                    }else{
                        if(this.callback != null){
                        BabyPictureDataManager.sortByDays(this.results);
                        this.callback.onLoaded(this.results);
                    }
                    }
                }
                return;
        }
    }
}
