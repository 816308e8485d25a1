package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

class ActivityPageSelectListener implements PageSelectListener {
    final BabyPictureActivity activity;

    ActivityPageSelectListener(BabyPictureActivity activity) {
        this.activity = activity;
    }

    /**
     * A page without an entity (-1) triggers a range load. A page with one reloads only its own
     * day.
     */
    @Override
    public void onPageSelected(int pregnantDays) {
        int currentIdx = this.activity.pager.getCurrentItem();
        if (pregnantDays == -1) {
            this.activity.loadMoreIfNeeded(currentIdx);
        } else {
            this.activity.loadSinglePage(pregnantDays);
        }
    }
}
