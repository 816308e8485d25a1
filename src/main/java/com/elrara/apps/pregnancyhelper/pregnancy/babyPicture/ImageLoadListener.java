/*
 * Tracks the loading of one page's baby image. Start and failure only switch the fragment's status
 * view. On success it sizes the image view to the screen width and builds a tappable bubble for
 * each popup message. Each message gets a BabyPicturePopup, kept in the fragment's popups list,
 * and a draw element scaled by the same ratio as the image. A touch that hits no element closes
 * the open popups, and a focused page plays its popup animation once the post runs.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.graphics.Bitmap;
import android.view.View;

import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElement;
import com.elrara.libs.image.ImageLoadingListenerAdapter;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.vanchu.libs.common.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

class ImageLoadListener extends ImageLoadingListenerAdapter {
    final BabyPictureFragment fragment;

    ImageLoadListener(BabyPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        this.fragment.showStatusLoading();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        this.fragment.showStatusError();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The screen may have closed while the picture loaded; its page then has no activity.
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.hideStatus();
        this.fragment.imageView.setImageBitmap(loadedImage);
        float scaleRatio = 1.0f;
        // A width of 0 would divide by zero, so in that case the view keeps its size and the ratio
        // stays 1. For example, a 540×720 image on a 1080-wide screen gives ratio 2.0 and a
        // 1080×1440 view.
        if (this.fragment.entity.getImageWidth() != 0) {
            // Fit the image to the screen width, keeping its aspect ratio
            scaleRatio = ((float) DeviceInfo.getScreenWidth(this.fragment.getActivity())) / ((float) this.fragment.entity.getImageWidth());
            int imgWidth = DeviceInfo.getScreenWidth(this.fragment.getActivity());
            // The product is taken before dividing so the integer division does not truncate the
            // ratio away.
            int imgHeight = (this.fragment.entity.getImageHeight() * imgWidth) / this.fragment.entity.getImageWidth();
            this.fragment.imageView.getLayoutParams().height = imgHeight;
            this.fragment.imageView.getLayoutParams().width = imgWidth;
            this.fragment.imageView.setLayoutParams(this.fragment.imageView.getLayoutParams());
        }
        // A ratio of zero or below, which a negative image width would give, falls back to 1.
        if (scaleRatio <= 0.0f) {
            scaleRatio = 1.0f;
        }
        List<BabyPicturePopMsgEntity> msgList = this.fragment.entity.getPopMsgList();
        List<DrawElement> elements = new ArrayList<>();
        // One popup and one draw element are made per message, in list order. Each popup is kept
        // in the fragment so touch listeners can dismiss it later.
        for (int i = 0; i < msgList.size(); i++) {
            BabyPicturePopMsgEntity msgEntity = msgList.get(i);
            BabyPicturePopup popup = BabyPicturePopup.create(this.fragment.getActivity());
            this.fragment.popups.add(popup);
            this.fragment.addPopupElement(scaleRatio, elements, msgEntity, popup, this.fragment.createPopupElement(msgEntity));
        }
        this.fragment.imageView.setDrawElements(elements);
        this.fragment.imageView.setOnNotTouchDrawElementListener(new NotTouchDismissListener(this));
        // Only the page in focus animates here. Other pages play their animation when the pager
        // settles on them.
        if (this.fragment.focused) {
            this.fragment.imageView.post(new DeferredPopupRunnable(this));
        }
    }
}
