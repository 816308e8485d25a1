/*
 * Receives taps on article rows together with the row's position.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.view.View;

public interface ItemClickCallback {
	public void onItemClick(View view, int position);
}
