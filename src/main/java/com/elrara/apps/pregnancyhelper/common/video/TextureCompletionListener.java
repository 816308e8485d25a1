/*
 * When playback completes, removes the view from PlayerController if it is the active listener,
 * then forwards to the view's own completion listener. That listener receives view.mediaPlayer
 * rather than the mp argument.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;

import com.vanchu.libs.common.log.Logger;

class TextureCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final VideoTextureView view;
	
	TextureCompletionListener(VideoTextureView view) {
		this.view = view;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Logger.info("MEDIA", "onCompletion");
		PlayerController.clearIfActive(view);
		if (view.completionListener != null) {
			view.completionListener.onCompletion(view.mediaPlayer);
		}
	}

}
