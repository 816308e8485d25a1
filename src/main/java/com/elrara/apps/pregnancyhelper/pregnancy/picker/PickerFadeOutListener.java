/*
 * Animation callback for DatePickerPopup that writes each animated float into the window alpha of
 * the popup's activity; dimBackground drives it from 1 to 0.5 when the picker opens.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.Window;
import android.view.WindowManager;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class PickerFadeOutListener implements AnimatorUpdateListener{

    final DatePickerPopup popup;
    
    PickerFadeOutListener(DatePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        Window window = popup.activity.getWindow(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = value;
        // Same work as DimFadeOutListener, but it reaches the activity through the popup's
        // package-private field.
        window.setAttributes(lp);
    }

}
