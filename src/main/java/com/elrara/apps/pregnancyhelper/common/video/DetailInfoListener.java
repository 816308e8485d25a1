/*
 * Turns media player buffering events into detail view states: buffering start shows the loading
 * state and buffering end shows the play state.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;

class DetailInfoListener implements MediaPlayer.OnInfoListener {

	final VideoDetailView view;

	DetailInfoListener(VideoDetailView view) {
		this.view = view;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			view.showLoadingState();
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			view.showPlayState();
			break;
		default:
			break;
		}
		// Returning true reports every info event as handled, including the codes ignored above.
		return true;
	}
}
