// Stand-in for the maker's analytics (com.elrara.libs): nothing is reported.
package com.elrara.libs.stat;

import android.content.Context;

public class AppStat {

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
