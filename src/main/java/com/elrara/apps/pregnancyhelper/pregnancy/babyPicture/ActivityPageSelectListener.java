package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

class ActivityPageSelectListener implements PageSelectListener {
    final BabyPictureActivity activity;

    ActivityPageSelectListener(BabyPictureActivity activity2) {
        this.activity = activity2;
    }

    /**
     * At either end of the pager this triggers a range load. A middle page reloads only its own
     * day.
     */
    @Override
    public void onPageSelected(int pregnantDays) {
        int currentIdx = this.activity.pager.getCurrentItem();
        if (currentIdx == this.activity.fragments.size() - 1 || currentIdx == 0) {
            this.activity.loadMoreIfNeeded(currentIdx);
        } else {
            this.activity.loadSinglePage(pregnantDays);
        }
    }
}
