/*
 * Receives the result of a forward range load and grows the pager at its end. The trailing
 * placeholder page, which has no entity, is filled with the first loaded day. Each further day
 * becomes a new page. A fresh placeholder is added unless the range reached day 280. The
 * activity's loadingPending flag is cleared on every outcome, and the user stays on the page index
 * they were viewing.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import java.util.List;

class AppendRangeCallback implements BabyPictureLoadListener {
    final BabyPictureActivity activity;
    final int endDay;
    final int startDay;

    AppendRangeCallback(BabyPictureActivity activity, int endDay, int startDay) {
        this.activity = activity;
        this.endDay = endDay;
        this.startDay = startDay;
    }

    @Override
    public void onLoaded(List<BabyPictureEntity> entities) {
        this.activity.loadingPending = false;
        if (!this.activity.isActivityDestroyed() && !this.activity.isFinishing()) {
            // A partial result counts as a failure. For example, days 8..14 need 7 entities, so 5
            // of them goes down the failure path.
            if (entities.size() < (this.endDay - this.startDay) + 1) {
                // The days that did load leave the cache too, so the next load asks for the same
                // days again.
                this.activity.entities.removeAll(entities);
                onLoadFailed();
                return;
            }
            int tgtPageIdx = this.activity.pager.getCurrentItem();
            this.activity.hideStatus();
            for (int i = 0; i < entities.size(); i++) {
                BabyPictureEntity babyPictureEntity = entities.get(i);
                if (i == 0) {
                    this.activity.lastFragment().setEntity(babyPictureEntity);
                } else {
                    this.activity.fragments.add(this.activity.createFragment(babyPictureEntity));
                }
            }
            // Day 280 is the last day, so no placeholder page follows it.
            if (this.endDay < 280) {
                this.activity.fragments.add(this.activity.createFragment(null));
            }
            this.activity.refreshPages();
            // The index was read before pages were added. Appending does not shift it, so the same
            // page stays in view.
            this.activity.pager.setCurrentItem(tgtPageIdx, false);
        }
    }

    @Override
    public void onLoadFailed() {
        this.activity.loadingPending = false;
        this.activity.lastFragment().showStatusError();
    }
}
