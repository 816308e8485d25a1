/*
 * Marks preparation as finished on the view, logs the time since view.prepareTime, then forwards
 * to the view's prepared listener, if any, with view.mediaPlayer.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;

import com.vanchu.libs.common.log.Logger;

class TexturePreparedListener implements MediaPlayer.OnPreparedListener {
	
	final VideoTextureView view;
	
	TexturePreparedListener(VideoTextureView view) {
		this.view = view;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		view.prepareStarted = false;
		// Logged in milliseconds: with prepareTime 1000 and a current time of 1750, it logs "start
		// time=750".
		Logger.info("MEDIA", "start time=" + (System.currentTimeMillis() - view.prepareTime));
		if (view.preparedListener != null) {
			view.preparedListener.onPrepared(view.mediaPlayer);
		}
	}

}
