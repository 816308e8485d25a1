/*
 * Binds the three bottom entry views of the info screen and attaches one shared click listener to
 * all of them. The views are looked up in the constructor, so the activity's layout must already
 * be set.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;
import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

public class BottomButtonsView {
	private View wikiListButton1;
	private View ultrasoundButton;
	private View wikiListButton2;

	public BottomButtonsView(Activity activity) {
		bindViews(activity);
	}

	private void bindViews(Activity activity) {
		wikiListButton1 = activity.findViewById(R.id.info_wiki_list_layout1);
		ultrasoundButton = activity.findViewById(R.id.info_ultrasound);
		wikiListButton2 = activity.findViewById(R.id.info_wiki_list_layout2);
	}

	/**
	 * The listener must tell the three views apart by id, as the info click listener does.
	 */
	public void setClickListener(View.OnClickListener listener) {
		wikiListButton1.setOnClickListener(listener);
		ultrasoundButton.setOnClickListener(listener);
		wikiListButton2.setOnClickListener(listener);
	}
}
