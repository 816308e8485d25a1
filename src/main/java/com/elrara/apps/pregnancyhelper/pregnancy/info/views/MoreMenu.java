/*
 * Builds and shows the info screen's more menu as a popup in the top right. The item order defines
 * the positions that MoreMenuListener switches on. Share and rate go to the given callback, and
 * the other items open screens directly.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;
import android.view.View;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.dialog.PopupItem;
import com.elrara.apps.pregnancyhelper.common.dialog.TopRightPopup;
import com.elrara.libs.config.OnlineConfig;
import com.vanchu.libs.common.util.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreMenu {
	public static void showMoreMenu(Activity activity, View contextView, InfoActionCallback callback) {
		List<PopupItem> items = new ArrayList<PopupItem>();
		// The order here must match the position cases in MoreMenuListener: 0 due date, 1 alarm, 2
		// favorites, 3 share, 4 rate.
		items.add(new PopupItem(R.drawable.info_popup_setting, "设置预产期"));
		items.add(new PopupItem(R.drawable.info_popup_alarm, "宝宝提醒"));
		items.add(new PopupItem(R.drawable.info_popup_favor, "我的收藏"));
		items.add(new PopupItem(R.drawable.info_popup_share, "分享给好友"));
		// the rating entry is hidden on channels listed in the online config
		List<String> removeList = OnlineConfig.getHideRateChannels(activity);
		// On a listed channel only four items exist, so position 4, and with it the rate call, can
		// never arrive.
		if (!removeList.contains(ChannelUtil.getChannel(activity))) {
			items.add(new PopupItem(R.drawable.info_popup_score, "给我们好评"));
		}
		TopRightPopup popup = new TopRightPopup(activity, contextView, items, new MoreMenuListener(activity, callback));
		popup.show();
	}
}
