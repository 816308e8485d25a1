/*
 * Applies the results of one day's info load to the activity. Every event is ignored once the
 * activity has moved to another date, so a slow reply can't overwrite the current day.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

class PregnancyInfoLoadCallback implements PregnancyInfoListener {

    final PregnancyInfoActivity activity;
    final long shownDate;
    PregnancyInfoLoadCallback(PregnancyInfoActivity activity, long day) {
        this.activity = activity;
        shownDate = day;
    }

    @Override
    public void onFresh(PregnancyInfoEntity fetched) {
        applyEntity(shownDate, fetched);
    }

    @Override
    public void onUpdated(PregnancyInfoEntity fetched) {
        applyEntity(shownDate, fetched);
    }

    private void applyEntity(long day, PregnancyInfoEntity fetched) {
        // Also skipped when the activity is gone or finishing, since its views can no longer be
        // updated.
        if (!activity.isActivityDestroyed() && !activity.isFinishing()) {
            if (activity.shownDateMillis != day) {
                return;
            }
            // Sets the entity's date to the one it was requested for, not the day it was fetched.
            fetched.setTodayDate(day);

            activity.showContent();
            activity.infoView.bind(fetched);
            // The reminder card is recomputed relative to this day.
            activity.updateTips(day);
        }
    }

    @Override
    public void onLoadError() {
        if (activity.shownDateMillis == shownDate) {
            activity.showError();
        }
    }

    @Override
    public void onNotModified() {
        if (activity.shownDateMillis == shownDate) {
            activity.showRetry();
        }
    }
}
