/*
 * Animation callback that copies each animated float into the alpha of the activity's window.
 * PopupDimAnimator.restoreBackground drives it from 0.5 to 1, so the window returns to full
 * opacity after a popup closes.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

final class DimFadeInListener implements AnimatorUpdateListener{

    final Activity activity;
    
    DimFadeInListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        Window window = activity.getWindow(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        // The attributes are reassigned through setAttributes so the changed alpha takes effect.
        lp.alpha = value;
        window.setAttributes(lp);
    }
}
