/*
 * Posted with a 500 ms delay by DetailPreparedListener once the player is prepared; it hides the
 * cover and switches the detail view to the play state.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.view.View;

class HideCoverRunnable implements Runnable {
	
	final DetailPreparedListener owner;
	
	HideCoverRunnable(DetailPreparedListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.view.coverView.setVisibility(View.GONE);
		owner.view.showPlayState();
	}

}
