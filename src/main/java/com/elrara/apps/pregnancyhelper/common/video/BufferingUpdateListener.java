/*
 * Receives buffering percentage updates from each player and drops them; the held view is never
 * read.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoTextureView videoView;

    BufferingUpdateListener(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
