/*
 * Dismisses its ListDialog on any click. ListDialog attaches it to the root and body views so that
 * tapping them closes the dialog.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ListDialog dialog;
	
	DismissClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
