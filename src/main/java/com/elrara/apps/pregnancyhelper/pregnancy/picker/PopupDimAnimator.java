package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;

import com.c.a.m;

/**
 * Shared dim and restore for the popups. Each listener copies every value it receives into the
 * activity window's alpha.
 */
public class PopupDimAnimator {
    public static void restoreBackground(Activity activity) {
        m animatorRestore = m.a(new float[]{0.5f, 1f});
        animatorRestore.a(200L);
        animatorRestore.a(new AccelerateInterpolator());
        animatorRestore.a(new DimFadeInListener(activity));
        animatorRestore.a();
    }

    public static void dimBackground(Activity activity) {
        // The array holds 1f then 0.5f. restoreBackground uses the same pair in reverse, so a show
        // followed by a dismiss returns alpha to 1.
        m animatorFadeOut = m.a(new float[]{1f, 0.5f});
        animatorFadeOut.a(200L);
        animatorFadeOut.a(new AccelerateInterpolator());
        animatorFadeOut.a(new DimFadeOutListener(activity));
        animatorFadeOut.a();
    }

}
