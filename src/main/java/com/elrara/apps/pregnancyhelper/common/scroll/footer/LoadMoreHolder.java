/*
 * Builds a standalone load-more row from more_layout and switches it between blank, loading,
 * custom-message and failed looks. Its strings are read once from resources in the constructor.
 * Each show call first runs restorePadding, then sets the icon visibility and the text. Only
 * showLoading starts the spinner frames.
 */
package com.elrara.apps.pregnancyhelper.common.scroll.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

public class LoadMoreHolder {
	private String viewMoreText;
	private String loadingText;
	private String failedText;
	private View rootView;
	private ImageView loadingIcon;
	private String customText;
	private TextView textView;
	
	/**
	 * Gate for restorePadding: when true, the next show call zeroes the root's padding and makes
	 * the root visible.
	 */
	private boolean hasPadding = false;

	public LoadMoreHolder(Context context) {
		viewMoreText = context.getString(R.string.pcomm_idx_view_more);
		loadingText = context.getString(R.string.pcomm_idx_loading);
		failedText = context.getString(R.string.pcomm_idx_load_fail_retry);
		customText = context.getString(R.string.pcomm_idx_no_more);
		
		// Inflated with no parent, so the row is attached nowhere until a caller adds
		// getRootView() to a layout.
		rootView = LayoutInflater.from(context).inflate(R.layout.more_layout, null);
		loadingIcon = (ImageView) rootView.findViewById(R.id.loading_icon);
		loadingIcon.setBackgroundResource(R.drawable.list_view_loading);
		textView = (TextView) rootView.findViewById(R.id.loading_text);
		// The row starts blank, with empty text and a hidden icon.
		clear();
	}
	
	public void showLoading() {
		restorePadding();
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.VISIBLE);
		// The frame animation started next relies on the constructor's list_view_loading
		// background being an AnimationDrawable; otherwise the cast throws ClassCastException.
		textView.setText(loadingText);
		((AnimationDrawable) loadingIcon.getBackground()).start();
	}
	
	public void showCustom() {
		restorePadding();
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		textView.setText(customText);
	}
	
	public void showFailed() {
		restorePadding();
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		textView.setText(failedText);
	}
	
	private void restorePadding() {
		if (hasPadding) {
			rootView.setPadding(0, 0, 0, 0);
			rootView.setVisibility(View.VISIBLE);
		}
	}
	
	public void clear() {
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		textView.setText("");
	}
	
	public View getRootView() {
		return rootView;
	}
	
	public void setCustomText(String text) {
		// Replaces the no-more text and also shows it at once, whatever look the row has at the
		// moment.
		customText = text;
		textView.setText(customText);
	}
}
