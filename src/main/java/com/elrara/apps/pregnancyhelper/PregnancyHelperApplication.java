/*
 * Initialises the app's libraries, but only in the main process. Application.onCreate runs in
 * every process of the app, so checkMainProcess looks for the running-process entry whose pid is
 * this process and whose name equals the package name. Only then does it call initSdks.
 */
package com.elrara.apps.pregnancyhelper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.elrara.apps.pregnancyhelper.config.RuntimeState;
import com.elrara.apps.pregnancyhelper.config.ServerConfig;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.elrara.libs.config.LibsConfig;
import com.elrara.libs.login.LoginManager;
import com.elrara.libs.push.PushManager;
import com.elrara.libs.service.LoginService;
import com.elrara.libs.social.share.ShareService;
import com.sdk.log.SdkLog;
import com.vanchu.libs.common.util.DeviceUtil;
import com.vanchu.libs.common.util.LogUtil;

import java.util.List;

public class PregnancyHelperApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        checkMainProcess();
    }
    
    // 仅在主进程中初始化
    private void checkMainProcess() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);  
        List<ActivityManager.RunningAppProcessInfo> runAppList = activityManager.getRunningAppProcesses();
        for (int i = 0; i < runAppList.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcessInfo = runAppList.get(i);
            // Both checks are needed, because the pid alone would also match a secondary process.
            if (appProcessInfo.pid == Process.myPid() 
                    && appProcessInfo.processName.equals("com.elrara.apps.pregnancyhelper")) {
                initSdks();
                break;
            }  
        }
    }
    
    private void initSdks() {
        SdkLog.setEnabled(false);
        
        // Debug logging and library config follow RuntimeState.debugMode as read at this moment,
        // so later changes are not picked up here.
        LogUtil.setDebug(RuntimeState.debugMode);
        LibsConfig.init(getApplicationContext(), RuntimeState.debugMode);
        LogUtil.d(PregnancyHelperApplication.class.getSimpleName(), DeviceUtil.getDeviceInfo(this));
        
        // Push setup receives PregnancyInfoActivity's class and the small notification icon.
        PushManager.init(getApplicationContext(), PregnancyInfoActivity.class, R.drawable.push_small_icon);
        
        String serverUrl = ServerConfig.baseUrl;
        
        String publicKey = "1012";
        
        // The login service uses the same server index and base URL as ServerConfig.
        LoginService.init(RuntimeState.serverIndex, serverUrl, publicKey);
        
        ShareService.init("WECHAT_APP_ID_PLACEHOLDER", "QQ_APP_ID_PLACEHOLDER");
        
        // Saved login state is restored last, after the login service is configured.
        LoginManager.getInstance(this.getApplicationContext()).restore();
    }
}
