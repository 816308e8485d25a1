/*
 * Callback that BufferingInfoListener invokes when buffering starts while the network is
 * interrupted.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public interface NetworkInterruptListener {
	public void onInterrupt();
}
