/*
 * Back-key handler for the popup's content view: it dismisses the popup and consumes the event;
 * other keys return false.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener{

	final BasePopupList popup;
	
	PopupKeyListener(BasePopupList popup){
		this.popup = popup;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode){
			popup.dismiss();
			return true;
		}
		return false;
	}
	
}
