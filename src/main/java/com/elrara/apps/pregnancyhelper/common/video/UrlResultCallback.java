/*
 * Receives the URL to play together with the requestTime given when the URL was requested, so
 * callers can match results to requests.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public interface UrlResultCallback {
	
	public void onResult(long requestTime, String url);
}
