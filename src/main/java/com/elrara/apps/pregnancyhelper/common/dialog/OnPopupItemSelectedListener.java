package com.elrara.apps.pregnancyhelper.common.dialog;

/**
 * Receives the index of the tapped popup row.
 */
public interface OnPopupItemSelectedListener {
	public void onItemSelected(int index);
}
