/*
 * Handles the confirm dialog's cancel button by calling the callback's onCancel when one is set
 * and then cancelling the dialog.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final ConfirmDialog dialog;
	
	ConfirmClickListener(ConfirmDialog dialog) { 
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.callback != null) { 
			dialog.callback.onCancel();
		}
		dialog.dialog.cancel();
	}
}
