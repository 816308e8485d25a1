/*
 * Dispatches clicks by view id: the video container toggles the bottom bar, the back button closes
 * the activity, and any other id does nothing.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyVideo;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class BabyVideoClickListener implements View.OnClickListener {

    final BabyVideoActivity activity;

    BabyVideoClickListener(BabyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.video_container:
                activity.toggleBottomLayout();
                break;

            case R.id.back_btn:
                activity.finish();
                break;
        }
    }
}
