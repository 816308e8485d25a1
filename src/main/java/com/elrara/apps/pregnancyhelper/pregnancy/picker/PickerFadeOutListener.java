package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.Window;
import android.view.WindowManager;

import com.c.a.m;
import com.c.a.t;

/**
 * Writes each received value into the window alpha of popup.activity.
 */
class PickerFadeOutListener implements t{

    final DatePickerPopup popup;
    
    PickerFadeOutListener(DatePickerPopup popup) {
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
