/*
 * Links the texture view's surface lifecycle to playback. Once a surface is available the view
 * calls getUrlToPrepare; when the surface is destroyed, the view is removed from PlayerController
 * if it is still the active listener.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.vanchu.libs.common.log.Logger;

class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
	
	final VideoTextureView view;
	
	TextureSurfaceListener(VideoTextureView view) {
		this.view = view;
	}
	
	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		Logger.debug("MEDIA", "onSurfaceTextureSizeChanged");
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Logger.info("MEDIA", "onSurfaceTextureDestroyed");
		PlayerController.clearIfActive(view);
		// Returning false tells TextureView not to release the SurfaceTexture itself after this
		// callback.
		return false;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		Logger.debug("MEDIA", "onSurfaceTextureAvailable");
		view.getUrlToPrepare();
	}

}
