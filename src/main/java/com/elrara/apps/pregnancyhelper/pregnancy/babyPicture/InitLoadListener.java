/*
 * Handles the first range load. On a full result it builds one page per day, adds empty
 * placeholder pages where more days remain, and opens the pager at the launch day.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import com.vanchu.libs.common.util.NetUtil;

import java.util.List;

class InitLoadListener implements BabyPictureLoadListener {

	final BabyPictureActivity activity;
	final int endIndex;
	final int startIndex;

	InitLoadListener(BabyPictureActivity activity, int endIndex, int startIndex) {
		this.activity=activity;
		this.endIndex=endIndex;
		this.startIndex=startIndex;
	}

	@Override
	public void onLoaded(List<BabyPictureEntity> entities) {
		activity.loadingPending = false;
		if (activity.isActivityDestroyed() || activity.isFinishing()) {
			return; // activity is gone
		}

		// Fewer entities than days requested counts as a failure. No entities, or no network,
		// shows the error; a partial result shows the empty state.
		if (entities.size() < (endIndex-startIndex+1)) {
			// failed to load pictures
			if (entities.isEmpty() || !NetUtil.isNetworkAvailable(activity.getApplicationContext())) {
				activity.showLoadError();
			} else {
				activity.showContent();
			}
			return;
		}

		// when this is first load, need settle current index logic
		int index = activity.pregnantDays - entities.get(0).getPregnantDays();

		activity.hideStatus();
		for (BabyPictureEntity entity : entities) {
			activity.fragments.add(activity.createFragment(entity));
		}

		if (startIndex > 1) {
			activity.prependEntity(null);
			index += 1;
		}
        if (endIndex < 280) {
            activity.fragments.add(activity.createFragment(null));
        }

		activity.refreshPages();
		activity.pager.setCurrentItem(index, false);

	}

	@Override
	public void onLoadFailed() {
		activity.loadingPending = false;
		activity.showLoadError();
	}
}
