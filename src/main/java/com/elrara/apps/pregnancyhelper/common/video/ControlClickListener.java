/*
 * Shared click handler that routes by view id. video_play_control goes to the play/pause logic and
 * control goes to the surface-tap logic; other ids are ignored.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class ControlClickListener implements View.OnClickListener {
    final VideoDetailView detailView;

    ControlClickListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_play_control:
                detailView.onPlayPauseClick();
                break;
            case R.id.control:
                detailView.onSurfaceTap();
                break;
        }
    }
}
