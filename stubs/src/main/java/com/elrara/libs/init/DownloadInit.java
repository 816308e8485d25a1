// Stand-in for the maker's download service set-up (com.elrara.libs): Android's DownloadManager needs none.
package com.elrara.libs.init;

import android.content.Context;

public class DownloadInit {

    public static void init(Context context, int maxTasks) {
    }
}
