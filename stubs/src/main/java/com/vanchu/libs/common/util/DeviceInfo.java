// Stand-in for the maker's device info helper: screen width, model and Android release.
package com.vanchu.libs.common.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }
}
