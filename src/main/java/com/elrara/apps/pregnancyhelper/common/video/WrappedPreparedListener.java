/*
 * Installed by PreparingMediaPlayer around each prepared listener; it updates the player's flags
 * before delegating, so the listener already sees preparing false and prepared true.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;

class WrappedPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final PreparingMediaPlayer player;
	final MediaPlayer.OnPreparedListener listener;
	
	WrappedPreparedListener(PreparingMediaPlayer player, MediaPlayer.OnPreparedListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player.preparing = false;
		player.prepared = true;
		listener.onPrepared(mp);
	}
}
