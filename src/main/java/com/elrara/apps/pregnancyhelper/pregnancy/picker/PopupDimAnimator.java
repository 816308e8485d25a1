package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;

import android.animation.ValueAnimator;

/**
 * Shared dim and restore for the popups. Each listener copies every value it receives into the
 * activity window's alpha.
 */
public class PopupDimAnimator {
    public static void restoreBackground(Activity activity) {
        ValueAnimator animatorRestore = ValueAnimator.ofFloat(0.5f, 1f);
        animatorRestore.setDuration(200L);
        animatorRestore.setInterpolator(new AccelerateInterpolator());
        animatorRestore.addUpdateListener(new DimFadeInListener(activity));
        animatorRestore.start();
    }

    public static void dimBackground(Activity activity) {
        // The values run 1f then 0.5f. restoreBackground uses the same pair in reverse, so a show
        // followed by a dismiss returns alpha to 1.
        ValueAnimator animatorFadeOut = ValueAnimator.ofFloat(1f, 0.5f);
        animatorFadeOut.setDuration(200L);
        animatorFadeOut.setInterpolator(new AccelerateInterpolator());
        animatorFadeOut.addUpdateListener(new DimFadeOutListener(activity));
        animatorFadeOut.start();
    }

}
