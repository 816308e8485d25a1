/*
 * On each timer tick, sends message 1 to the detail view's progress handler, moving the progress
 * update onto that handler's thread instead of the timer's thread.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask  {
	
	final DetailPreparedListener owner;
	
	ProgressTimerTask(DetailPreparedListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.view.progressHandler.sendEmptyMessage(1); 
	}

}
