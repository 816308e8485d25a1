// Stand-in for the maker's push service (com.elrara.libs; no push server): keeps what the local notifications need.
package com.elrara.libs.push;

import android.app.Activity;
import android.content.Context;

public class PushManager {
    static Class<? extends Activity> targetActivity;
    static int smallIcon;

    /**
     * targetActivity (a PushJumpHandleActivity) opens when a notification is tapped.
     */
    public static void init(Context context, Class<? extends Activity> targetActivity, int smallIcon) {
        PushManager.targetActivity = targetActivity;
        PushManager.smallIcon = smallIcon;
    }
}
