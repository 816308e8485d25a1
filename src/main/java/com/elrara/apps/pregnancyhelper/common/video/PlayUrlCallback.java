/*
 * Hands a resolved video URL back to the view, dropping any result whose request time no longer
 * matches the view's latest request.
 */
package com.elrara.apps.pregnancyhelper.common.video;

class PlayUrlCallback implements UrlResultCallback{
    final VideoTextureView videoView;

    PlayUrlCallback(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onResult(long requestTime, String url) {
        if (videoView.requestTime == requestTime) {
            videoView.prepareSource(url);
        }
    }
}
