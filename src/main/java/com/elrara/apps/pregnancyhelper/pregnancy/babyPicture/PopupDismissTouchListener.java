/*
 * Closes every showing popup of the fragment as soon as a touch starts on the attached view. It
 * never consumes the event, so the view still receives and handles the whole gesture.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
    final BabyPictureFragment fragment;

    PopupDismissTouchListener(BabyPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Any touch start closes every open popup. Returning false
            // leaves the event to the view.
            case MotionEvent.ACTION_DOWN:
                for (BabyPicturePopup popup : this.fragment.popups) {
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
                break;
        }
        return false;
    }
}
