/*
 * Receives the result of a backward range load and grows the pager at its start. The results are
 * reversed so the day nearest the existing pages comes first, and that day fills the leading
 * placeholder page. Each earlier day is then prepended as a new page. A new placeholder is
 * prepended unless the range began at day 1. Every page put in front shifts the viewed page one
 * index right, so the target index is counted up to keep the user on the same page.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import java.util.Collections;
import java.util.List;

class PrependRangeCallback implements BabyPictureLoadListener {
    final BabyPictureActivity activity;
    final int endDay;
    final int startDay;

    PrependRangeCallback(BabyPictureActivity activity, int endDay, int startDay) {
        this.activity = activity;
        this.endDay = endDay;
        this.startDay = startDay;
    }

    @Override
    public void onLoaded(List<BabyPictureEntity> entities) {
        this.activity.loadingPending = false;
        if (!this.activity.isActivityDestroyed() && !this.activity.isFinishing()) {
            if (entities.size() < (this.endDay - this.startDay) + 1) {
                // The days that did load leave the cache too, so the next load asks for the same
                // days again.
                this.activity.entities.removeAll(entities);
                onLoadFailed();
                return;
            }
            // For example, days 3..9 become 9..3. Day 9 fills the placeholder, then 8 down to 3
            // are prepended, which leaves day 3 first.
            Collections.reverse(entities);
            int tgtPageIdx = this.activity.pager.getCurrentItem();
            this.activity.hideStatus();
            for (int i = 0; i < entities.size(); i++) {
                BabyPictureEntity babyPictureEntity = entities.get(i);
                if (i == 0) {
                    this.activity.firstFragment().setEntity(babyPictureEntity);
                } else {
                    this.activity.prependEntity(babyPictureEntity);
                    tgtPageIdx++;
                }
            }
            // Day 1 has no day before it, so no placeholder goes in front of it.
            if (this.startDay > 1) {
                this.activity.prependEntity(null);
                tgtPageIdx++;
            }
            this.activity.refreshPages();
            this.activity.pager.setCurrentItem(tgtPageIdx, false);
        }
    }

    @Override
    public void onLoadFailed() {
        this.activity.loadingPending = false;
        this.activity.firstFragment().showStatusError();
    }
}
