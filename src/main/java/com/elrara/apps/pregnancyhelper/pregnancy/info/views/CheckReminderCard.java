/*
 * Shows the next prenatal check on the info screen's reminder card. The card is either in the data
 * state with a countdown or index, a date and a note, or in the all-done state with those two rows
 * hidden. Its views are looked up once at construction, so the layout must already be inflated.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;

public class CheckReminderCard {
	private View      cardView;
	private TextView  dayCountText;
	private TextView  checkTimesText;
	private TextView  noteText;

	public CheckReminderCard(Activity activity) {
		bindViews(activity);
	}

	private void bindViews(Activity activity) {
		cardView = activity.findViewById(R.id.check_alarm_card);

		dayCountText = (TextView) activity.findViewById(R.id.check_alarm_days_count);
		checkTimesText = (TextView) activity.findViewById(R.id.check_alarm_check_times_text);
		noteText = (TextView) activity.findViewById(R.id.check_alarm_note);
	}

	/**
	 * A positive dayToCheck shows a countdown, so 5 reads as five days left. Zero or a negative
	 * value switches the heading to the check's index, so index 3 reads as the third check
	 * reminder.
	 */
	public void setData(int dayToCheck, int checkItemIndex, long checkTimesInMillis, String checkArticleTitle) {
		if (dayToCheck > 0) {
			dayCountText.setText(String.format("距离下次产检还有%d天", dayToCheck));
		} else {
			dayCountText.setText(String.format("第%d次产检提醒", checkItemIndex));
		}

		// Makes the two rows visible again, since showAllDone may have hidden them.
		checkTimesText.setVisibility(View.VISIBLE);
		noteText.setVisibility(View.VISIBLE);
		checkTimesText.setText(DateUtils.formatDate(checkTimesInMillis));
		noteText.setText(checkArticleTitle);
	}
	
	/**
	 * Hides the date and note rows; setData shows them again.
	 */
	public void showAllDone() {
		dayCountText.setText("所有产检都结束啦~\n一起迎接宝宝的出生吧∩_∩");
		checkTimesText.setVisibility(View.GONE);
		noteText.setVisibility(View.GONE);
	}

	/**
	 * Only the whole card is clickable, and its child views do not get separate listeners.
	 */
	public void setCardClickListener(View.OnClickListener listener) {
		cardView.setOnClickListener(listener);
	}
	
}
