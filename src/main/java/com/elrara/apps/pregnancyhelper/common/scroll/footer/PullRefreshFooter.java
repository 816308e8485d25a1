/*
 * Pull-up footer that inflates footer_view_layout into itself and shows one of five looks: idle,
 * pull, release, refreshing or disabled. Pull and release flip the arrow with two 150 ms rotations
 * about its centre. Refreshing swaps the arrow for an animated loading drawable. While the loading
 * flag is true, every look except disabled is replaced by the disabled look, and stopLoading
 * clears that flag. All looks write the same container, arrow and tip views, so the last show call
 * decides what is on screen.
 */
package com.elrara.apps.pregnancyhelper.common.scroll.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

public class PullRefreshFooter extends BaseFooter {
	private String pullText;
	private String refreshingText;
	private String releaseText;
	private String disableText;
	private RelativeLayout container;
	private ImageView arrowView;
	private TextView tipView;
	private final Animation rotateUp;
	private final Animation rotateDown;
	
	/**
	 * When true, showIdle, showPull, showRelease and showRefreshing all fall back to showDisabled.
	 */
	private boolean loading = false;

	public PullRefreshFooter(Context context, int mode) {
		super(context);
		
		pullText = context.getString(R.string.pcomm_idx_pull_up);
		refreshingText = context.getString(R.string.pcomm_idx_refreshing);
		releaseText = context.getString(R.string.pcomm_idx_release_up);
		disableText = context.getString(R.string.pcomm_idx_nomore);
		
		// Attaching to this footer makes inflate return the footer itself, so the lookups below
		// search its new children.
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.footer_view_layout, this);
		
		container = (RelativeLayout) layout.findViewById(R.id.footer_container);
		arrowView = (ImageView) layout.findViewById(R.id.pullup_icon);
		arrowView.setBackgroundResource(R.drawable.list_view_pullup_arrow);
		tipView = (TextView) layout.findViewById(R.id.pullup_text);
		tipView.setText(pullText);
		
		LinearInterpolator interpolator = new LinearInterpolator();
		
		// 向上旋转动画
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(interpolator);
		rotateUp.setDuration(150);
		// fillAfter holds the final angle, so the arrow stays flipped at -180 degrees after
		// rotateUp ends.
		rotateUp.setFillAfter(true);
		// 向下旋转动画
		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(interpolator);
		rotateDown.setDuration(150);
		rotateDown.setFillAfter(true);
	}
	
	public void setDisableLabel(String label) {
		// Only changes what the next showDisabled call writes; the text already on screen is not
		// refreshed here.
		disableText = label;
	}
	
	public void setTextColor(int color) {
		tipView.setTextColor(color);
	}
	
	public void showIdle() {
		if (loading) {
			showDisabled();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.setVisibility(VISIBLE);
			// Resetting the background also replaces a running loading drawable left by
			// showRefreshing.
			arrowView.setBackgroundResource(R.drawable.list_view_pullup_arrow);
			tipView.setText(pullText);
		}
	}
	
	public void showPull() {
		if (loading) {
			showDisabled();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.setVisibility(VISIBLE);
			arrowView.setBackgroundResource(R.drawable.list_view_pullup_arrow);
			tipView.setText(pullText);
			// Each call restarts the turn from -180 to 0 degrees, so repeated calls replay it.
			arrowView.clearAnimation();
			arrowView.startAnimation(rotateDown);
		}
	}
	
	public void showRelease() {
		if (loading) {
			showDisabled();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.setVisibility(VISIBLE);
			arrowView.setBackgroundResource(R.drawable.list_view_pullup_arrow);
			tipView.setText(releaseText);
			arrowView.clearAnimation();
			arrowView.startAnimation(rotateUp);
		}
	}
	
	public void showRefreshing() {
		if (loading) {
			showDisabled();
		} else {
			container.setVisibility(VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(VISIBLE);
			// Starting the frames below relies on list_view_loading being an AnimationDrawable;
			// otherwise the cast throws ClassCastException.
			arrowView.setBackgroundResource(R.drawable.list_view_loading);
			((AnimationDrawable) arrowView.getBackground()).start();
			tipView.setText(refreshingText);
		}
	}
	
	public void showDisabled() {
		container.setVisibility(VISIBLE);
		arrowView.setVisibility(GONE);
		// Restoring the arrow drawable swaps out any loading frames from showRefreshing while the
		// icon is hidden.
		arrowView.setBackgroundResource(R.drawable.list_view_pullup_arrow);
		tipView.setText(disableText);
		arrowView.clearAnimation();
	}
	
	public void stopLoading() {
		loading = false;
	}
	
	/**
	 * Exposes the tip view for styling; the next show call overwrites its text.
	 */
	public TextView getTipTextView() {
		return tipView;
	}
}
