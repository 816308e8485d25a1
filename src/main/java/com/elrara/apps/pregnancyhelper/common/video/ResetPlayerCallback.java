package com.elrara.apps.pregnancyhelper.common.video;

/**
 * A network interrupt only switches the detail view to the pause state.
 */
class ResetPlayerCallback implements NetworkInterruptListener {
	
	final VideoDetailView view;
	
	ResetPlayerCallback(VideoDetailView view) {
		this.view = view;
	}

	@Override
	public void onInterrupt() {
		view.showPauseState();
	}

}
