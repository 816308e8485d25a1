/*
 * Static helpers for the info screen. One reads the stored pregnancy day and clamps it to the
 * supported range. The other opens the ultrasound explanation page in the in-app browser, but only
 * when the network is connected.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import android.app.Activity;
import android.content.Context;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.config.UrlConstants;
import com.elrara.apps.pregnancyhelper.browser.BrowserActivity;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.NetUtil;

public class InfoUtils {
	/**
	 * Reads the current pregnancy day and clamps it to 1..280. Zero or a negative value becomes
	 * 1, and 300 becomes 280.
	 */
	public static int clampDays(Context context) {
		int minDaysPregnant = 1;
		int maxDaysPregnant = 280;

		int pregnantDays = PregnancyInfoCache.getPregnantDays(context);
		if (pregnantDays <= 0) {
			pregnantDays = minDaysPregnant;
		}

		if (pregnantDays > maxDaysPregnant) {
			pregnantDays = maxDaysPregnant;
		}

		return pregnantDays;
	}

	public static void openUltrasoundExplain(Activity activity) {
		// With no connection a toast is shown and no browser screen starts, so the page is never
		// opened offline.
		if (!NetUtil.isNetworkConnected(activity)) {
			ToastUtil.show(activity, R.string.common_network_unavailable);
			return;
		}
		BrowserActivity.start(activity, "B超单解释", UrlConstants.ultrasoundListUrl);
	}
}
