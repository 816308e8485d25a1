/*
 * Retries a failed page by running page selection again. A page with an entity reloads its own
 * day, and a placeholder page passes -1 to ask for a range load. The loading status is shown
 * first. Nothing happens when the fragment has no listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import com.elrara.apps.pregnancyhelper.common.view.RetryCallback;

class FragmentRetryListener implements RetryCallback {
    final BabyPictureFragment fragment;

    FragmentRetryListener(BabyPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if (this.fragment.listener != null) {
            if (this.fragment.entity != null) {
                this.fragment.showStatusLoading();
                this.fragment.listener.onPageSelected(this.fragment.entity.getPregnantDays());
                return;
            }
            this.fragment.showStatusLoading();
            this.fragment.listener.onPageSelected(-1);
        }
    }
}
