package com.elrara.apps.pregnancyhelper.common.video;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;

/**
 * Runs once the detail player is prepared: starts playback, shows the play state half a
 * second later, and starts the progress ticks.
 */
class DetailPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final VideoDetailView view;
	
	DetailPreparedListener(VideoDetailView view) {
		this.view = view;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		view.videoView.startPrepared();
		Runnable hideCover = new HideCoverRunnable(this);
		Handler handler = new Handler();
		// The 500 ms delay keeps the cover up briefly after preparation.
		handler.postDelayed(hideCover, 500);
		// Stored on the view so cancelProgressTimer can stop it on reset.
		view.progressTimer = new Timer();
		ProgressTimerTask progressTask = new ProgressTimerTask(this);
		// Ticks every 100 ms from time 0 on the Timer's own thread, not the UI thread.
		view.progressTimer.schedule(progressTask, 0, 100);
	}

}
