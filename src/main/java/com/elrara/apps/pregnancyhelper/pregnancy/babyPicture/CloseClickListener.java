/*
 * Click handler that finishes the baby picture activity, closing the screen.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final BabyPictureActivity activity;

	CloseClickListener(BabyPictureActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
