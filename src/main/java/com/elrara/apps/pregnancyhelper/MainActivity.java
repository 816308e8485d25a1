/*
 * Entry activity that initialises statistics and the downloader on create and needs two back
 * presses within two seconds to exit.
 */
package com.elrara.apps.pregnancyhelper;

import android.os.Bundle;
import android.view.KeyEvent;

import com.elrara.libs.init.DownloadInit;
import com.elrara.libs.stat.AppStat;
import com.vanchu.libs.common.ui.Tip;

public abstract class MainActivity extends HandleJumpMainActivity{
    private long lastBackPressTime = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initSdks();
    }
    
    private void initSdks() {
        AppStat.init(this);
        DownloadInit.init(this, 3);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // A first press, or one more than 2000 ms after the last, only shows an exit tip and
            // consumes the key. A quicker second press finishes the activity and then passes the
            // key to the superclass.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime;
                Tip.show(this, "再按一次退出应用");
                return true;
            }
            else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
