/*
 * Shows a list of strings in a dialog pinned to the bottom of the screen. Taps on the root or body
 * views close it. Item clicks pass through ListItemClickListener, which forwards them and then
 * dismisses the dialog.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrara.apps.pregnancyhelper.R;

import java.util.List;

public class ListDialog extends Dialog {
	private Activity activity;
	private ListView listView;
	/**
	 * The field initializer runs after super() but before the constructor body, so this listener
	 * exists by the time initView uses it.
	 */
	private View.OnClickListener dismissListener = new DismissClickListener(this);
	
	
	public ListDialog(Activity activity, List<String> list) {
		super(activity, R.style.LikeActivity);
		this.activity = activity;
		initView(list);
	}
	
	private void initView(List<String> list) {
		View view = LayoutInflater.from(activity).inflate(R.layout.e_dialog_list, null);
				
		view.setOnClickListener(dismissListener);
		view.findViewById(R.id.eb_body_ll).setOnClickListener(dismissListener);
		listView = (ListView)view.findViewById(R.id.eb_list);
		ListDialogAdapter listAdapter = new ListDialogAdapter(list);
		listView.setAdapter(listAdapter);
		
		// The minimum width is far wider than any screen, so the content asks for the whole window
		// width.
		view.setMinimumWidth(10000);
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// Bottom gravity with zero x and y offsets places the dialog flush against the bottom
		// edge.
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		
		onWindowAttributesChanged(lp);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		
		setContentView(view);
	}
	
	/**
	 * Call this after construction; each call replaces the previous listener. A null listener
	 * still dismisses the dialog on click.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		listView.setOnItemClickListener(new ListItemClickListener(this, itemClickListener));
	}
}
