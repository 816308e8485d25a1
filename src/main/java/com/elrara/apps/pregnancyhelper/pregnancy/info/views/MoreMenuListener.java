/*
 * Maps a selected more-menu position to an action. Positions 0 to 2 open screens, while 3 and 4 go
 * to the callback. The positions depend on the item order built in MoreMenu.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;

import com.elrara.apps.pregnancyhelper.common.dialog.OnPopupItemSelectedListener;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.BabyGrowthAlarmSettingsActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.WikiCollectActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.PregnancyDueDateActivity;

final class MoreMenuListener implements OnPopupItemSelectedListener {
		final Activity           activity;
		final InfoActionCallback callback;

		MoreMenuListener(Activity activity, InfoActionCallback callback) {
			this.activity = activity;
			this.callback = callback;
		}

		@Override
		public void onItemSelected(int position) {
			// The positions follow the insertion order in MoreMenu, so reordering that list
			// silently changes what each entry does.
			switch (position) {
			case 0:
				PregnancyDueDateActivity.start(activity);
				break;
			case 1:
				BabyGrowthAlarmSettingsActivity.start(activity);
				break;
			case 2:
				WikiCollectActivity.launch(activity);
				break;
			case 3:
				callback.onShare();
				break;
			case 4:
				callback.onRate();
				break;
			// Any position outside 0 to 4 does nothing.
			default:
				break;
			}
		}
	}
