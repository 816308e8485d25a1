/*
 * Receives the share and rate entries chosen from the more menu.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

public interface InfoActionCallback {
	void onShare();

	void onRate();
}
