/*
 * Callback for a picture load: the loaded entities, or a failure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import java.util.List;

public interface BabyPictureLoadListener {
	public void onLoaded(List<BabyPictureEntity> entities);
	public void onLoadFailed();
}
