/*
 * Keeps one non-cancelable loading dialog for the whole process, held in static fields. Showing a
 * dialog first dismisses any previous one, then records the new dialog and the activity that owns
 * it. dismiss always clears both references, but cancels the dialog only if it is loading and its
 * activity is still alive. The public entry points are synchronized on the class.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.libs.common.BaseActivity;
import com.vanchu.libs.common.ui.DialogUtil;

public class LoadingDialog {
	
	/**
	 * This is true only between a completed showDialog and the next dismiss.
	 */
	private static boolean loading = false;
	private static Dialog dialog = null;
	private static Activity activity = null;
	
	public static synchronized void show(Activity currActivity) {
		showDialog(currActivity, null);
	}
	
	public static synchronized void showWithMessage(Activity currActivity, String message) {
		showDialog(currActivity, message);
	}
	
	private static void showDialog(Activity currActivity, String message) {
		// Dismissing first keeps at most one loading dialog alive at a time.
		dismiss();
		
		LayoutInflater inflate = (LayoutInflater) currActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflate.inflate(R.layout.dl_item_loading, null);
		TextView textView = (TextView) contentView.findViewById(R.id.dil_message);
		// A null message keeps the layout's default text.
		if (message != null) { 
			textView.setText(message);
		}
		dialog = DialogUtil.createDialog(currActivity, contentView, R.style.dialog_normal, LayoutParams.WRAP_CONTENT, 0.5f, true);
		// Non-cancelable: the back key does not close it, so only dismiss() can.
		dialog.setCancelable(false);
		dialog.show();
		
		loading = true;
		activity = currActivity;
		
		return;
	}
	
	public static synchronized void dismiss() {
		if (!loading) {
			dialog = null;
			activity = null;
			return;
		}
		
		loading = false;
		// If the owning activity is finishing or destroyed, the dialog is not touched and only the
		// references are dropped.
		if (activity == null || activity.isFinishing() || ((activity instanceof BaseActivity) && (((BaseActivity) activity).isActivityDestroyed()))) {
			dialog = null;
			activity = null;
			return;
		}
		if (dialog.isShowing()){ 
			dialog.cancel();
		}
		dialog = null;
		activity = null;
	}
	
}
