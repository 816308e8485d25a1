/*
 * Tracks one active playback listener and an optional close listener in static shared state, with
 * every method synchronized on the class. Installing a different listener first closes the
 * previous one, so at most one player stays active.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public class PlayerController {
	
	private static ListenerHolder state = new ListenerHolder();
	
	public synchronized static void setListener(PlaybackListener listener) {
		// Setting the same listener again fires no callback; passing null closes the current
		// listener and leaves none.
		if (state.listener != null && state.listener != listener) {
			state.listener.onClose();
		}
		state.listener = listener;
	}
	
	public synchronized static void setCloseListener(CloseListener closeListener) {
		state.closeListener = closeListener;
	}
	
	public synchronized static void clear() {
		if (state.listener != null) {
			state.listener.onClose();
			state.listener = null;
		}
		if (state.closeListener != null) {
			state.closeListener.onClose();
			state.closeListener = null;
		}
	}
	
	/**
	 * Lets a player clear shared state only while it is still the active one, so a replaced player
	 * can't close the one that took over.
	 */
	public synchronized static void clearIfActive(PlaybackListener listener) {
		if (listener != null && state.listener == listener) {
			clear();
		}
	}
	
	public synchronized static void notifyError(PlayerException exception) {
		if (state.listener != null) {
			state.listener.onError(exception);
		}
	}

}
