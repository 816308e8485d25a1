package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.support.v4.view.ViewPager;

import com.elrara.apps.pregnancyhelper.pregnancy.info.views.TopButtonsView;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final BabyPictureActivity activity;

    PagerChangeListener(BabyPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int newState) {
        // Once scrolling settles, the page now shown plays its popup
        // animation.
        if (newState == ViewPager.SCROLL_STATE_IDLE) {
            this.activity.fragments.get(this.activity.pager.getCurrentItem()).playPopupAnimation();
        }
        // On a drag, popups on the current page and both neighbours are closed, so the
        // indices passed can be -1 or one past the end.
        if (newState == ViewPager.SCROLL_STATE_DRAGGING) {
            this.activity.dismissPagePopups(this.activity.pager.getCurrentItem());
            this.activity.dismissPagePopups(this.activity.pager.getCurrentItem() - 1);
            this.activity.dismissPagePopups(this.activity.pager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onPageSelected(int page) {
        int days = BabyPictureUtils.getPregnantDaysAt(this.activity.entities, page);
        TopButtonsView.formatDays(days, this.activity.daysText);
        // No further range load is started while one is still pending.
        if (!this.activity.loadingPending) {
            this.activity.loadMoreIfNeeded(page);
        }
    }
}
