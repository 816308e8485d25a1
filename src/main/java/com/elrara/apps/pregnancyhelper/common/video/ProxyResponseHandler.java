/*
 * Delivers the chosen URL to its callback on the thread whose Looper was current when requestVideo
 * created it. Message 1 passes the cached file path carried in the message, and message 2 passes
 * the stored proxy URL.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.os.Handler;
import android.os.Message;

final class ProxyResponseHandler extends Handler {
	
	final UrlResultCallback callback;
	final long requestTime;
	final String url;
	
	ProxyResponseHandler(UrlResultCallback callback, long requestTime, String url) {
		this.callback = callback;
		this.requestTime = requestTime;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// requestTime is passed back unchanged as the first argument.
			callback.onResult(requestTime, (String)msg.obj);
			break;
		// Cache miss: the stored proxy URL is delivered instead.
		case 2:
			callback.onResult(requestTime, url);
			break;
		default:
			break;
		}
	}
}
