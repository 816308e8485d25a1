/*
 * Turns one day's pregnancy info into a BabyPictureEntity, stores it in the data manager's cache
 * and passes it to the caller's callback. The info source may answer with fresh data and also with
 * an update, and the loaded flag drops an update that follows a fresh answer. Errors and
 * not-modified answers both reach the callback as onLoadError.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import com.elrara.apps.pregnancyhelper.pregnancy.babyVideo.BabyVideoEntity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoEntity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoListener;

import java.util.List;

class PregnancyInfoLoadCallback implements PregnancyInfoListener {
    final PictureLoadCallback callback;
    /**
     * Set only by onFresh. Once it is true, onUpdated does nothing.
     */
    private boolean loaded;
    final BabyPictureDataManager manager;
    final int pregnantDays;

    PregnancyInfoLoadCallback(BabyPictureDataManager manager, int pregnantDays, PictureLoadCallback callback) {
        this.manager = manager;
        this.pregnantDays = pregnantDays;
        this.callback = callback;
        this.loaded = false;
    }

    @Override
    public void onFresh(PregnancyInfoEntity entity) {
        this.loaded = true;
        savePicture(this.pregnantDays, this.callback, entity);
    }

    @Override
    public void onUpdated(PregnancyInfoEntity entity) {
        // onUpdated does not set the flag. An update that comes first is delivered, and a later
        // fresh answer is delivered as well.
        if (!this.loaded) {
            savePicture(this.pregnantDays, this.callback, entity);
        }
    }

    private void savePicture(int pregnantDays, PictureLoadCallback callback, PregnancyInfoEntity entity) {
        String babyImg = entity.getBabyImg();
        BabyVideoEntity videoEntity = entity.getBabyVideoEntity();
        int babyImgW = entity.getBabyImgW();
        int babyImgH = entity.getBabyImgH();
        List<BabyPicturePopMsgEntity> msgList = entity.getBabyPicturePopMsgLs();
        // The cache entry whose day equals the info's own day count is replaced rather than
        // duplicated. The list is re-sorted after each insert so the first and last days stay at
        // its ends.
        for (BabyPictureEntity existing : this.manager.pictures) {
            if (existing.getPregnantDays() == entity.getPregnantDaysCnt()) {
                BabyPictureEntity newEntity = new BabyPictureEntity(pregnantDays, babyImg, babyImgW, babyImgH, videoEntity, msgList);
                // The return right after this removal ends the loop at once, so changing the list
                // during the for-each does not throw.
                this.manager.pictures.remove(existing);
                this.manager.pictures.add(newEntity);
                BabyPictureDataManager.sortByDays(this.manager.pictures);
                if (callback != null) {
                    callback.onPictureLoaded(newEntity);
                }
                return;
            }
        }
        BabyPictureEntity newEntity = new BabyPictureEntity(pregnantDays, babyImg, babyImgW, babyImgH, videoEntity, msgList);
        this.manager.pictures.add(newEntity);
        BabyPictureDataManager.sortByDays(this.manager.pictures);
        if (callback != null) {
            callback.onPictureLoaded(newEntity);
        }
    }

    @Override
    public void onLoadError() {
        if (this.callback != null) {
            this.callback.onLoadError();
        }
    }

    @Override
    public void onNotModified() {
        if (this.callback != null) {
            this.callback.onLoadError();
        }
    }
}
