/*
 * Turns cache load results into messages for the given handler: a cache hit sends message 1 with
 * the cached file's absolute path as obj, and a miss sends message 2 with no payload.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.os.Handler;
import android.os.Message;

import com.elrara.apps.pregnancyhelper.common.video.cache.CacheFile;
import com.elrara.apps.pregnancyhelper.common.video.cache.LoadCallback;

final class ProxyCallbackAdapter implements LoadCallback {

	
	final Handler handler;
	
	ProxyCallbackAdapter(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onNotCached() {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onLoaded(CacheFile file) {
		// obtainMessage ties the message to this handler, so sendToTarget delivers it there.
		Message msg = handler.obtainMessage(1);
		String cachedUrl = file.getFile().getAbsolutePath();
		msg.obj = cachedUrl;
		msg.sendToTarget();
	}
}
