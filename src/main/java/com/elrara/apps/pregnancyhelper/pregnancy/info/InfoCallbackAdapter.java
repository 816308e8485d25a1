package com.elrara.apps.pregnancyhelper.pregnancy.info;

import com.elrara.apps.pregnancyhelper.pregnancy.info.views.InfoActionCallback;
import com.elrara.libs.rate.AppRater;

/**
 * Routes the menu's share and rate actions to the activity's share controller and to the app rater.
 */
class InfoCallbackAdapter implements InfoActionCallback {

		final PregnancyInfoActivity activity;

		InfoCallbackAdapter(PregnancyInfoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onShare() {
			activity.shareController.share();
		}

		@Override
		public void onRate() {
			AppRater.rate(activity);
		}

	}
