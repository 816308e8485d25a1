/*
 * Opens one message popup when its bubble element on the image is tapped. It first closes every
 * showing popup in the fragment's list, then shows this popup with the message text, anchored to
 * the element. Its dismiss listener later unselects the element again.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.view.View;

import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElement;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElementClickListener;

class PopupShowCallback implements DrawElementClickListener {
    final boolean alignBottom;
    final BabyPictureFragment fragment;
    final BabyPicturePopMsgEntity msgEntity;
    final BabyPicturePopup popup;

    PopupShowCallback(BabyPictureFragment fragment, BabyPicturePopup popup, BabyPicturePopMsgEntity msgEntity, boolean alignBottom) {
        this.fragment = fragment;
        this.popup = popup;
        this.msgEntity = msgEntity;
        this.alignBottom = alignBottom;
    }

    @Override
    public void onElementClick(View view, DrawElement element) {
        // The listener is set anew on each tap so it holds the element and view of this tap, and
        // it is set before the dismiss loop below runs.
        this.popup.setOnDismissListener(new PopupDismissListener(this, element, view));
        for (BabyPicturePopup otherPopup : this.fragment.popups) {
            if (otherPopup.isShowing()) {
                otherPopup.dismiss();
            }
        }
        this.popup.showPopup(view, this.msgEntity.getPopMsg(), element, this.alignBottom);
    }
}
