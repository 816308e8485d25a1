package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

/**
 * Delivers a single-day result to whichever page is current when the result arrives. This need not
 * be the page that asked.
 */
class CurrentFragmentCallback implements PictureLoadCallback {
    final BabyPictureActivity activity;

    CurrentFragmentCallback(BabyPictureActivity activity2) {
        this.activity = activity2;
    }

    private BabyPictureFragment currentFragment() {
        return (BabyPictureFragment) this.activity.fragments.get(this.activity.pager.getCurrentItem());
    }

    @Override
    public void onPictureLoaded(BabyPictureEntity entity) {
        currentFragment().setEntity(entity);
    }

    @Override
    public void onLoadError() {
        currentFragment().showStatusError();
    }
}
