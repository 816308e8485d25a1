// Stand-in for the maker's device helper: a printable description of the device.
package com.vanchu.libs.common.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtil {

    public static String getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + "), " + dm.widthPixels + "x" + dm.heightPixels
                + " @" + dm.density;
    }
}
