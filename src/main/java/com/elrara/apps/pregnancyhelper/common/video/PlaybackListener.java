/*
 * Callbacks sent by PlayerController to the active player: a request to close, or an error to
 * handle.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public interface PlaybackListener {
	
	public void onClose();
	public void onError(PlayerException ex);
	
}
