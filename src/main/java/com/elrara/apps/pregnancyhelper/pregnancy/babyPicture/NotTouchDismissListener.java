/*
 * Closes every showing popup of the fragment when the image view reports a touch that hit no draw
 * element. It reaches the fragment through the ImageLoadListener that created it.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.view.View;

import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.NotTouchDrawElementListener;

class NotTouchDismissListener implements NotTouchDrawElementListener {
    final ImageLoadListener imageListener;

    NotTouchDismissListener(ImageLoadListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onNotTouch(View view) {
        for (BabyPicturePopup popup : this.imageListener.fragment.popups) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
