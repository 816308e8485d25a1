/*
 * Callback with one no-argument hook, which PlayerController.clear calls once and then forgets.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public interface CloseListener {
	
	public void onClose();
	
}
