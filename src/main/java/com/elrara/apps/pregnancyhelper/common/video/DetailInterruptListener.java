/*
 * When the network interrupts playback, this listener switches the detail view to its paused
 * state.
 */
package com.elrara.apps.pregnancyhelper.common.video;

class DetailInterruptListener implements NetworkInterruptListener {
	
	final VideoDetailView view;
	
	DetailInterruptListener(VideoDetailView view) {
		this.view = view;
	}

	@Override
	public void onInterrupt() {
		view.showPauseState();
	}

}
