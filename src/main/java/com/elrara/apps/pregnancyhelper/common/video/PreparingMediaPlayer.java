/*
 * MediaPlayer that tracks preparation: prepareAsync sets preparing, and each prepared listener is
 * wrapped so that finishing preparation clears preparing and sets prepared.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;

public class PreparingMediaPlayer extends MediaPlayer {
	
	boolean preparing = false;
	
	boolean prepared = false;
	
	@Override
	public void prepareAsync() {
		super.prepareAsync();
		// Set only after super returns, so the flag stays false if prepareAsync throws.
		preparing = true;
	}
	
	public boolean isPreparing() {
		return preparing;
	}
	
	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
		 super.setOnPreparedListener(new WrappedPreparedListener(this, preparedListener));
	}

}
