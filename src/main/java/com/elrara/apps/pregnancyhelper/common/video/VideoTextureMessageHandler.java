/*
 * Shows playback error toasts for a texture view on the thread of the Looper that was current when
 * the handler was created. Messages 0 and 2 show a toast and remove the view from PlayerController
 * if it is active. Message 1 shows the network error toast and only notifies the view's network
 * interrupt listener, so the view stays registered.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.os.Handler;
import android.os.Message;

import com.elrara.apps.pregnancyhelper.R;
import com.vanchu.libs.common.ui.ToastHelper;

class VideoTextureMessageHandler extends Handler {

	final VideoTextureView view;
	
	VideoTextureMessageHandler(VideoTextureView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ToastHelper.show(view.getContext(),
					R.string.video_net_error);
			PlayerController.clearIfActive(view);
			break;
		case 1:
			ToastHelper.show(view.getContext(),
					R.string.video_net_error);
			if (view.networkListener != null) {
				view.networkListener.onInterrupt();
			}
			break;
		case 2:
			ToastHelper.show(view.getContext(),
					R.string.video_error);
			PlayerController.clearIfActive(view);
			break;
		default:
			break;
		}
	}

}
