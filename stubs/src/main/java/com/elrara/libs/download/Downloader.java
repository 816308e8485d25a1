// Stand-in for the maker's downloader (com.elrara.libs): hands the file to Android's DownloadManager.
package com.elrara.libs.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class Downloader {

    /**
     * The download shows title and desc in its notification, which stays when it completes.
     */
    public static void start(Context context, String url, String title, String desc) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
