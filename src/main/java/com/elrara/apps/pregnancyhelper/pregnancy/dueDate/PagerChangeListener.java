/*
 * Keeps the tab buttons in step with swipes: when the pager settles on a page, selectTab checks
 * the matching radio button and records the index in currentTab. Scroll events are ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.support.v4.view.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
	final PregnancyDueDateActivity activity;

	PagerChangeListener(PregnancyDueDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		activity.selectTab(index);
	}
}
