/*
 * Base activity that recolors the status bar whenever content is set, as BrowserActivity does. It
 * also clears PlayerController each time the activity pauses.
 */
package com.elrara.apps.pregnancyhelper.common;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.video.PlayerController;
import com.elrara.libs.common.BaseActivity;

public class AppBaseActivity extends BaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyStatusBarColor();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyStatusBarColor();
    }

    protected void applyStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.main_status_bar_bg));
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so any subclass leaving the foreground clears the controller.
        PlayerController.clear();
    }
}
