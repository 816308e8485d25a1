/*
 * Callback that the texture view invokes after onClose has released its player.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public interface ResetListener {
	public void onReset();
}
