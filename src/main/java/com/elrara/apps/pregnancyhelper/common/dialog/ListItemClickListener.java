/*
 * Wraps a caller's item-click listener for a ListDialog. It forwards the click when a listener was
 * given, then dismisses the dialog, so the caller's code runs while the dialog is still showing.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ListDialog dialog;
	final AdapterView.OnItemClickListener listener;

	ListItemClickListener(ListDialog dialog, AdapterView.OnItemClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onItemClick(parent, view, position, id);
		}
		dialog.dismiss();
	}

}
