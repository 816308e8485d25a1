/*
 * On message 1, writes the player position in whole seconds to the current-time label; for
 * example, 75400 ms shows 01:15. Other codes are ignored.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.os.Handler;
import android.os.Message;

class PositionHandler extends Handler {
    final VideoDetailView detailView;

    PositionHandler(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                detailView.currentTimeView.setText(detailView.formatTime(detailView.videoView.getCurrentPosition() / 1000));
                break;
        }
    }
}
