/*
 * Routes a link string either to an in-app screen or to an external browser. execute trims and
 * parses the link; the preg and gmq schemes go to dispatch, which picks a handler by the URI
 * authority, and any other scheme opens a browser. The target activity is held in a static field
 * only for the length of one execute call. Every private handler reads it from there, so they only
 * work inside execute.
 */
package com.elrara.apps.pregnancyhelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrara.apps.pregnancyhelper.browser.BrowserActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiArticleDetailActivity;
import com.elrara.libs.download.Downloader;
import com.elrara.libs.upgrade.UpgradeManager;
import com.vanchu.libs.common.ui.Tip;
import com.vanchu.libs.common.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LinkHandler {
    private static final String TAG = LinkHandler.class.getSimpleName();
    
    /**
     * Set at the start of execute and cleared on both exit paths, so it is null outside a call.
     */
    private static Activity currentActivity = null;
    
    /**
     * Returns false for a null or empty link or when any step throws. It returns true otherwise,
     * even when an unknown authority opens nothing or no browser is found.
     */
    public static boolean execute(Activity activity, String link) {
        LogUtil.d(TAG, "LinkHandler.execute() link = " + link);
        if (link == null || "".equals(link)) {
            return false;
        }
        boolean result = false;
        try {
            String realLink = link.trim();
            currentActivity = activity;
            Uri uri = Uri.parse(realLink);
            String scheme = uri.getScheme();
            // For example, a link with the gmq scheme and authority pregnancy_check opens the
            // pregnancy check screen, while an http link goes to the browser.
            if ("preg".equals(scheme) || "gmq".equals(scheme)) {
                dispatch(uri);
            } else {
                openInBrowser(currentActivity, realLink);
            }
            currentActivity = null;
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            currentActivity = null;
            result = false;
        }
        return result;
    }

    /**
     * Starts a browsable view intent in a new task; if no app can handle it, a failure tip is
     * shown instead of an exception.
     */
    public static void openInBrowser(Activity activity, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri uri = Uri.parse(link);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Tip.show(activity, "打开失败，未找到浏览器");
        }
    }
    
    /**
     * Authorities not listed here are ignored silently.
     */
    private static void dispatch(Uri uri) {
        String authority = uri.getAuthority();
        if ("webview".equals(authority)) {
            openWebView(uri);
        } else if ("upgrade".equals(authority)) {
            openUpgrade();
        } else if ("download".equals(authority)) {
            startDownload(uri);
        } else if ("pregnancy_wiki".equals(authority)) {
            openWikiArticle(uri);
        } else if ("pregnancy_check".equals(authority)) {
            openPregnancyCheck();
        } else if ("pregnancy_info".equals(authority)) {
            openPregnancyInfo();
        }
    }

    private static void openWebView(Uri uri) {
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        try {
            // The url parameter is URL-decoded once more after getQueryParameter's own decoding.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        BrowserActivity.start(currentActivity, title, url);
    }
    
    private static void openUpgrade() {
        UpgradeManager.checkUpgrade(currentActivity);
    }
    
    // 查询串格式: url=...&title=...&desc=...，title与desc顺序可互换
    private static void startDownload(Uri uri) {
        // Parsed by hand instead of with getQueryParameter. url must come first, and both title
        // and desc must be present, otherwise nothing is downloaded.
        String query = uri.getQuery();
        if (query.indexOf("url=") < 0 
                || query.indexOf("&title=") < 0
                || query.indexOf("&desc=") < 0) {
            return;
        }
        
        String url = "";
        String title = "";
        String desc = "";
        
        // Example: url=a&title=T&desc=D is split first on &title= into url=a and T&desc=D, giving
        // url a. The second split on &desc= gives title T and desc D. The limit -1 keeps an empty
        // trailing value.
        if (query.indexOf("&title=") < query.indexOf("&desc=")) {
            String[] urlSplit = query.split("&title=");
            
            url = urlSplit[0].substring("url=".length());
            
            String[] remains1 = urlSplit[1].split("&desc=", -1);
            title = remains1[0];
            desc = remains1[1];
        } else {
            String[] urlSplit = query.split("&desc=");
            
            url = urlSplit[0].substring("url=".length());
            
            String[] remains1 = urlSplit[1].split("&title=", -1);
            desc = remains1[0];
            title = remains1[1];
        }
        
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        Downloader.start(currentActivity, url, title, desc);
    }
    
    private static void openWikiArticle(Uri uri) {
        String id = uri.getQueryParameter("id");
        PregnancyWikiArticleDetailActivity.start(currentActivity, id);
    }
    
    private static void openPregnancyCheck() {
        PregnancyCheckActivity.start(currentActivity);
    }
    
    private static void openPregnancyInfo() {
        PregnancyInfoActivity.launch(currentActivity);
    }
}
