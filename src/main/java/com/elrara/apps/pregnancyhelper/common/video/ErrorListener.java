/*
 * Pair of callbacks carried by a PlayerException, letting whoever handles the error choose between
 * retrying and giving up.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public interface ErrorListener {
	public void onRetry();
	public void onGiveUp();
}
