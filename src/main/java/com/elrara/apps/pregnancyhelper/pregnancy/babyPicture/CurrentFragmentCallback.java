package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

/**
 * Delivers a single-day result to the page that was current when it was asked for, even if the
 * user has swiped on since.
 */
class CurrentFragmentCallback implements PictureLoadCallback {
    final BabyPictureActivity activity;
    final BabyPictureFragment fragment;

    CurrentFragmentCallback(BabyPictureActivity activity) {
        this.activity = activity;
        this.fragment = currentFragment();
    }

    private BabyPictureFragment currentFragment() {
        return this.activity.fragments.get(this.activity.pager.getCurrentItem());
    }

    @Override
    public void onPictureLoaded(BabyPictureEntity entity) {
        this.fragment.setEntity(entity);
    }

    @Override
    public void onLoadError() {
        this.fragment.showStatusError();
    }
}
