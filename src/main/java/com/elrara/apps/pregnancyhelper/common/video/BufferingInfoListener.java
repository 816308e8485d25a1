/*
 * Player info callback that tracks buffering on the owning texture view and forwards events to
 * that view's infoListener. Buffering start sets prepareStarted. Buffering end clears it along
 * with networkInterrupted. When buffering starts on a visible view during a network interruption,
 * the view shows a network-error toast and notifies networkListener instead of forwarding.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;
import android.view.View;

import com.elrara.apps.pregnancyhelper.R;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.LogUtil;

class BufferingInfoListener implements MediaPlayer.OnInfoListener {
    final VideoTextureView videoView;

    BufferingInfoListener(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 开始缓冲
                videoView.prepareStarted = true;
                LogUtil.debug("MEDIA", "buffering_start");
                if (videoView.getVisibility() == View.VISIBLE) {
                    if (videoView.networkInterrupted) {
                        ToastUtil.show(videoView.getContext(), R.string.error_network);
                        if (videoView.networkListener != null) {
                            videoView.networkListener.onInterrupt();
                        }
                        return true;
                    }
                    if (videoView.infoListener != null) {
                        videoView.infoListener.onInfo(mp, what, extra);
                    }
                    // Returning here keeps the shared forward at the end from calling infoListener
                    // a second time.
                    return true;
                }
                // An invisible view falls through to the plain forward below.
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // 缓冲结束
                videoView.prepareStarted = false;
                LogUtil.debug("MEDIA", "buffering_end");
                if (videoView.networkInterrupted) {
                    videoView.networkInterrupted = false;
                }
                break;
        }
        if (videoView.infoListener != null) {
            videoView.infoListener.onInfo(mp, what, extra);
        }
        // Every code returns true, which reports the info as handled.
        return true;
    }
}
