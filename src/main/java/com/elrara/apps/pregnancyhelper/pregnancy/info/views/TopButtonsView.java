/*
 * Binds the info screen's top bar: a guide entry, the reminder area, two buttons and a text for
 * weeks and days. The guide entry is shown or hidden once at construction, based on the online
 * channel list. One listener serves the four clickable views. formatDays is static, so other
 * screens can use the same week and day text.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.libs.config.OnlineConfig;
import com.vanchu.libs.common.util.ChannelUtil;

public class TopButtonsView {
	private View guideView;
	private View reminderView;
	private ImageButton alarmButton;
	private TextView pregnancyWeeksText;
	private ImageButton collectButton;

	public TopButtonsView(Activity activity) {
		bindViews(activity);
	}

	private void bindViews(Activity activity) {
		guideView = activity.findViewById(R.id.info_top_button_left_guide);
		// Hidden only when the app's channel appears in the online config's list for hiding the
		// guide.
		boolean showGuideTip = !OnlineConfig.getHideGuideChannels(activity).contains(ChannelUtil.getChannel(activity));
		guideView.setVisibility(showGuideTip ? View.VISIBLE : View.GONE);

		reminderView = activity.findViewById(R.id.info_top_button_reminder_area);
		alarmButton = (ImageButton) activity.findViewById(R.id.info_top_button_alarm);
		pregnancyWeeksText = (TextView) activity.findViewById(R.id.info_top_button_reminder_days);
		collectButton = (ImageButton) activity.findViewById(R.id.info_top_button_collect);
	}

	/**
	 * The listener tells the four views apart by id.
	 */
	public void setClickListener(View.OnClickListener listener) {
		guideView.setOnClickListener(listener);
		reminderView.setOnClickListener(listener);
		alarmButton.setOnClickListener(listener);
		collectButton.setOnClickListener(listener);
	}

	public void setPregnancyDays(int pregnancyDays) {
		formatDays(pregnancyDays, pregnancyWeeksText);
	}

	/**
	 * The text is weeks and days joined by "+" only when both are non-zero: 45 gives "6周+3天", 14
	 * gives "2周", 5 gives "5天", and 0 gives an empty string.
	 */
	public static void formatDays(int pregnancyDays, TextView daysDisplayText) {
		int weeks = pregnancyDays / 7;
		int days = pregnancyDays % 7;

		String weeksStr = weeks == 0 ? "" : weeks + "周";
		String daysStr = days == 0 ? "" : days + "天";
		String joint = "+";
		if ("".equals(weeksStr) || "".equals(daysStr)) {
			joint = "";
		}

		String result = weeksStr + joint + daysStr;
		daysDisplayText.setText(result);
	}
	
	/**
	 * Returns the reminder area view bound at construction.
	 */
	public View getReminderView(){
		return reminderView;
	}
}
