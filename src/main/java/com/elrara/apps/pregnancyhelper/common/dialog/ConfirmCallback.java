/*
 * Callback hooks held by a ConfirmDialog; its cancel button calls onCancel.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

public interface ConfirmCallback {
	public boolean onBackPressed(); 
	public void onCancel();
}
