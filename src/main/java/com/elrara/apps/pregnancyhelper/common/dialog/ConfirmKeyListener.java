/*
 * On the back key, while the dialog is showing, this dismisses it and consumes the event without
 * telling the callback. Other keys return false, so default handling runs.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ConfirmKeyListener implements DialogInterface.OnKeyListener {

	final ConfirmDialog dialog;
	
	ConfirmKeyListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode && dialog.isShowing()) {
			dialog.dialog.dismiss();
			return true;
		}
		return false;
	}
}
