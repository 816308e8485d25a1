/*
 * Base activity that sends push-delivered links through LinkHandler and tints the status bar after
 * every setContentView. On create it records the activation time that PushReminder.remindIfNeeded
 * reads, then starts an upgrade check. Resume and pause are forwarded to AppStat and
 * UpgradeManager in matching pairs.
 */
package com.elrara.apps.pregnancyhelper;

import android.os.Bundle;
import android.view.View;

import com.elrara.apps.pregnancyhelper.common.StatusBarUtils;
import com.elrara.apps.pregnancyhelper.reminder.PushReminder;
import com.elrara.libs.push.PushJumpHandleActivity;
import com.elrara.libs.stat.AppStat;
import com.elrara.libs.upgrade.UpgradeManager;

public abstract class HandleJumpMainActivity extends PushJumpHandleActivity{
    
    @Override
    protected void handleJump(String link){
        LinkHandler.execute(this, link);
    }
    
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Tinting runs after the content is set, so each layout change keeps the status bar
        // colour.
        tintStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        tintStatusBar();
    }

    protected void tintStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the inactivity count, so recall reminders are measured from the latest launch.
        PushReminder.saveActivateTime(this, System.currentTimeMillis());
        
        UpgradeManager.checkUpgrade(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AppStat.onResume(getApplicationContext());
        
        UpgradeManager.resume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        AppStat.onPause(getApplicationContext());
        
        UpgradeManager.pause();
    }
    
}
