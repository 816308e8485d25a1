package com.elrara.apps.pregnancyhelper.pregnancy.info;

class PregnancyInfoLoadCallback implements PregnancyInfoListener {

    final PregnancyInfoActivity activity;
    final long dueDate;
    PregnancyInfoLoadCallback(PregnancyInfoActivity activity, long day) {
        this.activity = activity;
        dueDate = day;
    }

    /**
     * onFresh and onUpdated may both arrive for one load, and the later one binds again.
     */
    @Override
    public void onFresh(PregnancyInfoEntity fetched) {
        applyEntity(dueDate, fetched);
    }

    @Override
    public void onUpdated(PregnancyInfoEntity fetched) {
        applyEntity(dueDate, fetched);
    }

    private void applyEntity(long day, PregnancyInfoEntity fetched) {
        if (!activity.isActivityDestroyed() && !activity.isFinishing()) {
            // Drops results for a day the user has already left, since the day and its date move
            // together.
            if (activity.dueDateMillis != day) {
                return;
            }
            fetched.setTodayDate(day);

            activity.showContent();
            activity.infoView.bind(fetched);
            activity.updateTips(day);
        }
    }

    @Override
    public void onLoadError() {
        if (activity.dueDateMillis == dueDate) {
            activity.showError();
        }
    }

    @Override
    public void onNotModified() {
        if (activity.dueDateMillis == dueDate) {
            activity.showRetry();
        }
    }
}
