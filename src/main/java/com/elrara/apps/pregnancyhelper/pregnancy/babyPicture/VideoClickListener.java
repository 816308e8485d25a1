/*
 * Opens the baby video screen for the fragment's current entity when the attached view is clicked.
 * The fragment's entity must be set before a click.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.view.View;

import com.elrara.apps.pregnancyhelper.pregnancy.babyVideo.BabyVideoActivity;

class VideoClickListener implements View.OnClickListener {
    final BabyPictureFragment fragment;

    VideoClickListener(BabyPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BabyVideoActivity.start(this.fragment.getActivity(), this.fragment.entity.getVideoEntity());
    }
}
