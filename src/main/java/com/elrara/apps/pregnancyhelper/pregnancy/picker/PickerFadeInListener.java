package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.Window;
import android.view.WindowManager;

import com.c.a.m;
import com.c.a.t;

/**
 * Writes each received value into the window alpha of popup.activity.
 */
class PickerFadeInListener implements t{
    final DatePickerPopup popup;
    
    PickerFadeInListener(DatePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void a(m animation) {
        Float value = (Float) animation.f();
        Window window = popup.activity.getWindow(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = value;
        window.setAttributes(lp);
    }
}
