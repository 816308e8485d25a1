/*
 * Places a popup list at the window's top-right corner, just below the status bar and the action
 * bar, using PopupItemAdapter rows and fixed styling. The offsets are computed once, while
 * BasePopupList's constructor runs, so later changes to the bars are not reflected in them.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.pregnancyhelper.R;
import com.vanchu.libs.common.util.DisplayUtil;

import java.util.List;

public class TopRightPopup extends BasePopupList{

	/**
	 * These fields have no initializers, so the values calculateOffset assigns during the
	 * superclass constructor survive. Adding "= 0" here would reset them afterwards.
	 */
	private int offsetX;
	private int offsetY;
	
	public TopRightPopup(Activity activity, View anchorView, List<PopupItem> items, OnPopupItemSelectedListener listener) {
		super(activity, anchorView, items, listener);
	}

	@Override
	protected void showAt(PopupWindow popupWindow, View anchorView) {
		// With RIGHT|TOP gravity, offsetX is measured leftward from the right edge and offsetY
		// downward from the top.
		popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, offsetX, offsetY);		
	}

	@Override
	protected void calculateOffset(Activity activity) {
         Rect frame = new Rect();
         activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
         // The top of the visible frame is the status bar height, and it can be 0, for example
         // before the window is laid out. That is why there is a fallback.
         int statusBarHeight = frame.top;
         if(statusBarHeight == 0){
    		// The fallback reads the platform dimension. An id of 0 means it was not found, and
    		// the height stays 0.
    		int barId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    		if(barId > 0){
    			statusBarHeight = activity.getResources().getDimensionPixelSize(barId);
    		}
         } 
         
         offsetX = DisplayUtil.dipToPx(activity, 3.0f);
         // Example: with a 75px status bar, a 168px action_bar_h and 3dp converting to 9px,
         // offsetY is 75 + 168 + 9 = 252.
         offsetY = statusBarHeight + activity.getResources().getDimensionPixelSize(R.dimen.action_bar_h) + DisplayUtil.dipToPx(activity, 3.0f);
	}

	@Override
	protected BaseAdapter createAdapter(Activity activity, List items) {
		return new PopupItemAdapter(this, activity, items);
	}

	@Override
	protected int getBackgroundResId() {
		return R.drawable.at_popup_bg;
	}

	@Override
	protected void styleListView(ListView listView) {
		Context context = listView.getContext();
		// This edits the layout params the list received from inflation, fixing its width at
		// 123dp.
		listView.getLayoutParams().width = DisplayUtil.dipToPx(context,123);
		listView.setPadding(DisplayUtil.dipToPx(context, 5.0f), DisplayUtil.dipToPx(context, 5.0f), DisplayUtil.dipToPx(context, 5.0f), DisplayUtil.dipToPx(context, 5.0f));

		listView.setDivider(new ColorDrawable(Color.rgb(94, 94, 94)));
		// A 1px gray divider separates the rows.
		listView.setDividerHeight(1);
		listView.setSelector(listView.getResources().getDrawable(R.drawable.shape_ripple));
	}
}
