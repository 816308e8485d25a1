/*
 * On a player reset, returns the detail view to its starting look: cover shown, video hidden,
 * paused controls, progress timer cancelled and the current time showing the formatted value of
 * zero.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.annotation.TargetApi;
import android.view.View;

class DetailResetListener implements ResetListener {
	
	final VideoDetailView view;
	
	DetailResetListener(VideoDetailView view) {
		this.view = view;
	}

	@TargetApi(14)
	@Override
	public void onReset() {
		view.coverView.setVisibility(View.VISIBLE);
		view.videoView.setVisibility(View.GONE);
		view.showPauseState();
		view.cancelProgressTimer();
		view.currentTimeView.setText(view.formatTime(0));
	}

}
