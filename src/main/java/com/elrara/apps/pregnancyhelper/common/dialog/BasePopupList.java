/*
 * Builds a popup list anchored to a view. The constructor stores its inputs, asks the subclass for
 * an adapter, inflates the content layout and wires the list, wraps it in a PopupWindow, and
 * lastly lets the subclass compute its offsets. Subclasses supply the adapter, background, list
 * styling, offsets and the show call. Tapping an item closes the popup and reports the position to
 * the listener, and the back key closes it through PopupKeyListener. The constructor's order
 * matters: the adapter must exist before initView sets it, and contentView must exist before
 * initPopupWindow wraps it.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.pregnancyhelper.R;

import java.util.List;

public abstract class BasePopupList implements AdapterView.OnItemClickListener {
    private Activity activity;
	private View anchorView;
	private PopupWindow popupWindow;
	private OnPopupItemSelectedListener listener;
	
	private View contentView;
	private ListView listView;
	private List items;
	private BaseAdapter adapter;
	
	public BasePopupList(Activity activity, View anchorView, List items, OnPopupItemSelectedListener listener){
		this.activity = activity;
		this.anchorView = anchorView;
		this.listener = listener;
		this.items = items;
		
		// This runs inside the superclass constructor, before the subclass's field initializers
		// and constructor body. Overrides of these abstract hooks must not depend on subclass
		// state.
		this.adapter = createAdapter(activity, this.items);
		
		initView();
		initPopupWindow();
		calculateOffset(activity);
	}
	
	protected abstract void calculateOffset(Activity activity);

	protected abstract BaseAdapter createAdapter(Activity activity, List items);

	protected abstract int getBackgroundResId();
	protected abstract void styleListView(ListView listView);
	
	private void initView(){
		//设置内容显示
		contentView = LayoutInflater.from(activity).inflate(R.layout.at_item_popup, null);
		contentView.setBackgroundResource(getBackgroundResId());
		listView = (ListView)contentView.findViewById(R.id.ai_popup_listview);
		styleListView(listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// The key listener only sees keys while the popup holds focus, which setFocusable(true)
		// below allows.
		contentView.setOnKeyListener(new PopupKeyListener(this));
	}
	
	private void initPopupWindow(){		
		popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
		
		popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));

						
		popupWindow.setOutsideTouchable(true);
		// Focusable lets the popup receive the back key, and outside-touchable lets taps outside
		// it reach the window.
		popupWindow.setFocusable(true);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is closed before the listener runs. The listener must be non-null, or this
		// throws NullPointerException after the popup has already closed.
		dismiss();
		listener.onItemSelected(position);
	}
	
	public void dismiss(){
		// The isShowing guard lets dismiss be called repeatedly, for example from both the item
		// click and the back key, without error.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	public void show(){
		if(popupWindow != null){
			showAt(popupWindow, anchorView);
		}
	}

	protected abstract void showAt(PopupWindow popupWindow, View anchorView);
}
