/*
 * Mutable pair of the active playback listener and a close listener, held in one static instance
 * by PlayerController.
 */
package com.elrara.apps.pregnancyhelper.common.video;

class ListenerHolder {
	
	PlaybackListener listener;
	CloseListener closeListener;
	
}
