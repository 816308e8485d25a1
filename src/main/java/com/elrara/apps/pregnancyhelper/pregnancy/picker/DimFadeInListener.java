package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.c.a.m;
import com.c.a.t;

/**
 * Writes each received value into the activity window alpha. setAttributes is needed for the
 * change to apply.
 */
final class DimFadeInListener implements t{

    final Activity activity;
    
    DimFadeInListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m animation) {
        Float value = (Float) animation.f();
        Window window = activity.getWindow(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = value;
        window.setAttributes(lp);
    }
}
