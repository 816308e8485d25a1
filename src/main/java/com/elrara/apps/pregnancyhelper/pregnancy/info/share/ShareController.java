/*
 * Builds the app's share content and shows the share panel for one activity. The helper is created
 * once in the constructor and reused on each share call. Each call checks the network, sets the
 * title, text, image and download link, and then shows the panel.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.share;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.config.UrlConstants;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.config.OnlineConfig;
import com.elrara.libs.share.ShareHelper;
import com.elrara.libs.share.data.ShareDataSetter;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.NetUtil;

public class ShareController {
	private BaseActivity      activity;
	private ShareHelper shareHelper;
	
	public ShareController(BaseActivity activity) {
		this.activity = activity;
		initShareHelper();
	}
	
	private void initShareHelper(){
		shareHelper = new ShareHelper(activity, "");
	}
	
	public void share(){
		// With no connection, only a toast is shown and the panel stays closed.
		if (!NetUtil.isNetworkConnected(activity)) {
			ToastUtil.show(activity, R.string.common_network_unavailable);
			return;
		}
		
		String imgUrl = "http://static.example/s1/8cec50dcb1e44a9fb08a53ca70a67245.png";
		// The built-in image address is passed as the default, and the online config may return a
		// different one.
		imgUrl = OnlineConfig.getShareImgUrl(activity, imgUrl);
		String url = UrlConstants.downloadUrl;
		ShareDataSetter.setShareData(shareHelper, "孕妈必备-助你顺利好孕当妈咪！", "千万辣妈在这里分享孕期经验，快来看看吧", imgUrl, url);
		// The share data is set on every call, just before showing, so the panel always gets
		// current values.
		shareHelper.show();

	}

}
