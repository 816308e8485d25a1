/*
 * Status footer with the same inflated layout and look methods as the pull-up footer. It has its
 * own texts, the pregnancy_checking_birth icon and no rotation animations. While locked, the idle,
 * pull, release and refreshing looks all show the loading look instead, and lock and unlock toggle
 * that flag. The loading look swaps in the animated list_view_loading drawable, and the idle and
 * pull looks put the status icon back.
 */
package com.elrara.apps.pregnancyhelper.common.scroll.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

public class StatusFooter extends BaseFooter {
	private String pullText;
	private String refreshingText;
	private String releaseText;
	private RelativeLayout container;
	private ImageView arrowView;
	private TextView tipView;
	

	private boolean locked = false;

	public StatusFooter(Context context, int mode) {
		super(context);
		
		pullText = context.getString(R.string.pregfepi_idx_age_range);
		refreshingText = context.getString(R.string.pcomm_idx_selecting);
		releaseText = context.getString(R.string.pregfepi_idx_calculating);
		
		// Attached to this view, so inflate returns this view and the lookups search its children.
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.footer_view_layout, this);
		
		container = (RelativeLayout) layout.findViewById(R.id.footer_container);
		arrowView = (ImageView) layout.findViewById(R.id.pullup_icon);
		arrowView.setBackgroundResource(R.drawable.pregnancy_checking_birth);
		tipView = (TextView) layout.findViewById(R.id.pullup_text);
		tipView.setText(pullText);
    }
	
	public void setTextColor(int color) {
		tipView.setTextColor(color);
	}
	
	public void showIdle() {
		if (locked) {
			showLoading();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.setVisibility(VISIBLE);
			arrowView.setBackgroundResource(R.drawable.pregnancy_checking_birth);
			tipView.setText(pullText);
		}
	}
	
	public void showPull() {
		if (locked) {
			showLoading();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.setVisibility(VISIBLE);
			arrowView.setBackgroundResource(R.drawable.pregnancy_checking_birth);
			tipView.setText(pullText);
		}
	}
	
	public void showRelease() {
		if (locked) {
			showLoading();
		} else {
			// Unlike idle and pull, this look leaves the icon's background as it is, so after
			// showRefreshing the loading frames stay on screen with the release text.
			container.setVisibility(VISIBLE);
			arrowView.setVisibility(VISIBLE);
			tipView.setText(releaseText);
		}
	}
	
	public void showRefreshing() {
		if (locked) {
			showLoading();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(VISIBLE);
			arrowView.setBackgroundResource(R.drawable.list_view_loading);
			((AnimationDrawable) arrowView.getBackground()).start();
			tipView.setText(refreshingText);
		}
	}
	
	/**
	 * Gives the same result as an unlocked showRefreshing, but applies whatever the lock state.
	 */
	public void showLoading() {
		container.setVisibility(VISIBLE);
		arrowView.clearAnimation();
		arrowView.setVisibility(VISIBLE);
		arrowView.setBackgroundResource(R.drawable.list_view_loading);
		((AnimationDrawable) arrowView.getBackground()).start();
		tipView.setText(refreshingText);
	}
	
	public void unlock() {
		locked = false;
	}
	
	public void lock() {
		locked = true;
	}
}
