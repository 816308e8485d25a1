/*
 * Outcome of loading one day's picture: the entity, or an error.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

public interface PictureLoadCallback {
    void onLoadError();

    void onPictureLoaded(BabyPictureEntity babyPictureEntity);
}
