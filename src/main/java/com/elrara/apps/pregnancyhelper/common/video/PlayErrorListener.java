/*
 * Player error handler that logs the codes. For an unknown error with an IO extra it toasts a
 * network message. Otherwise it toasts an unable-to-play message and passes the codes to
 * reportError. In both cases it then forwards the error to the view's errorListener.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;
import android.util.Log;

import com.elrara.apps.pregnancyhelper.R;
import com.vanchu.libs.common.ui.ToastUtil;

class PlayErrorListener implements MediaPlayer.OnErrorListener {
    final VideoTextureView videoView;

    PlayErrorListener(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("MEDIA", "Error: " + what + "," + extra);
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                    && extra == MediaPlayer.MEDIA_ERROR_IO) {
            ToastUtil.show(videoView.getContext(), R.string.error_network);
        } else {
            ToastUtil.show(videoView.getContext(), R.string.error_unable_to_play);
            videoView.reportError(what, extra);
        }
        PlayerController.clearIfActive(videoView);
        if (videoView.errorListener != null) {
            videoView.errorListener.onError(videoView.mediaPlayer, what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
