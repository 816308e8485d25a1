/*
 * Turns taps on the info screen into navigation or day changes by switching on the tapped view's
 * id. One instance can serve several views because each id maps to one action. Some ids open other
 * screens with the activity as context, and others call back into the activity to change its
 * state. An id with no case is ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import android.app.Activity;
import android.view.View;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.config.ServerConfig;
import com.elrara.apps.pregnancyhelper.config.UrlConstants;
import com.elrara.apps.pregnancyhelper.browser.BrowserActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.BabyPictureActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiArticleListActivity;

class InfoClickListener implements View.OnClickListener {
		/**
		 * Target of the activity callbacks and the context for every screen launch except the
		 * guide, which uses the tapped view's context.
		 */
		final PregnancyInfoActivity activity;

		InfoClickListener(PregnancyInfoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.info_top_button_left_guide:
				BrowserActivity.start((Activity) v.getContext(), "孕妈必备", ServerConfig.baseUrl + UrlConstants.appWallPath);
				break;
			case R.id.info_top_button_reminder_area:
				activity.openMoreMenu();
				break;
			case R.id.info_top_button_alarm:
				// Both day buttons change the day held by the activity and leave the screen open.
				activity.decrementDay();
				break;
			case R.id.info_top_button_collect:
				activity.incrementDay();
				break;
			case R.id.info_share_area:
				// Passes the activity's current day count, so the picture screen opens for that
				// day.
				BabyPictureActivity.launch(activity, activity.pregnantDaysCnt);
				break;
			case R.id.info_wiki_list_layout1:
				PregnancyWikiArticleListActivity.start(activity, "1004");
				break;
			case R.id.info_ultrasound:
				InfoUtils.openUltrasoundExplain(activity);
				break;
			case R.id.info_wiki_list_layout2:
				PregnancyWikiArticleListActivity.start(activity, "1001");
				break;
			case R.id.check_alarm_card:
				PregnancyCheckActivity.start(activity);
				break;
			case R.id.info_articles_add_article:
				PregnancyWikiActivity.start(activity);
				break;
			}
		}

	}
