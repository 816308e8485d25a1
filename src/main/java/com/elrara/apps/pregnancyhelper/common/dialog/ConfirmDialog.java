/*
 * Builds a confirmation dialog once, at construction, from a message, a confirm label and an
 * optional cancel label, and shows it on demand. The cancel button routes to ConfirmClickListener,
 * the confirm button to ConfirmButtonClickListener, and keys to ConfirmKeyListener. These helpers
 * read the package-private callback and dialog fields rather than going through methods.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.vanchu.libs.common.ui.DialogUtil;
import com.vanchu.libs.common.util.Logger;

public class ConfirmDialog {
	private Context context = null;
	private String title = null;
	private String confirmText = null;
	private String cancelText = null;
	private Button cancelButton;
	private Button confirmButton;
	
	/**
	 * These two fields are package-private so the listener classes can reach them. callback may be
	 * null, and ConfirmClickListener checks for that.
	 */
	ConfirmCallback callback = null;
	Dialog dialog = null;
	
	private View contentView = null;
	

	public ConfirmDialog(Context context, String title, String confirmText, String cancelText, ConfirmCallback callback) {
		this.context = context;
		this.title = title;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.callback = callback;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dl_item_confirm, null);
		
		TextView contentTextView = (TextView) contentView.findViewById(R.id.dic_content_textview);
		cancelButton = (Button) contentView.findViewById(R.id.dic_cancel_button);
		confirmButton = (Button) contentView.findViewById(R.id.dic_confirm_button);
		
		contentTextView.setText(title);
		confirmButton.setText(confirmText);
		// A null cancelText hides the cancel button, leaving only confirm. An empty string still
		// shows the button, with no label.
		if (cancelText == null) { 
			Logger.log("tag", "cancel button set gone");
			cancelButton.setVisibility(View.GONE);
		} else { 
			Logger.log("tag", "cancel button set visible");
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText(cancelText);
		}
		
		// The listener is attached even when the button is hidden, so it has no effect until the
		// button becomes visible.
		cancelButton.setOnClickListener(new ConfirmClickListener(this));
		confirmButton.setOnClickListener(new ConfirmButtonClickListener(this));
		
		// The dialog is created here exactly once, and show and isShowing depend on it being
		// non-null.
		dialog = DialogUtil.createDialog(context, contentView, R.style.dialog_normal, LayoutParams.WRAP_CONTENT, 0.5f, true);
		dialog.setOnKeyListener(new ConfirmKeyListener(this));
	}
	
	public void show() {
		dialog.show();
	}
	
	public boolean isShowing() {
		return dialog.isShowing();
	}
}
