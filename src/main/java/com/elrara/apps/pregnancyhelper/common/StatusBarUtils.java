/*
 * Colors the status bar. On Lollipop and later it sets the window's status bar color directly. On
 * KitKat it makes the bar translucent, adds a colored view of status-bar height to the decor view,
 * and makes the first content child fit system windows so content sits below that view. Older
 * versions are left unchanged. The bar height is measured once and cached in a static field shared
 * by all activities.
 */
package com.elrara.apps.pregnancyhelper.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarUtils {
    /**
     * Cached height in pixels; 0 means it has not yet been measured.
     */
    private static int statusBarHeight = 0;
    
    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarUtils.setStatusBarColorWithAlpha(activity, color, 0);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(mixColorWithAlpha(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            
            // Each KitKat call adds another tint view to the decor view.
            View tintView = createStatusBarView(activity, color, alpha);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(tintView);
            
            adjustContentLayout(activity);
        }
    }
    
    private static View createStatusBarView(Activity activity, int color, int alpha) {
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(mixColorWithAlpha(color, alpha));
        
        return statusBarView;
    }
    
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void adjustContentLayout(Activity activity) {
        // Needs content already set, since child 0 of android.R.id.content is the inflated layout;
        // fitting system windows pads that layout below the translucent bar.
        ViewGroup contentViewHost = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup animViewHost = (ViewGroup) contentViewHost.getChildAt(0);
        animViewHost.setFitsSystemWindows(true);
        animViewHost.setClipToPadding(true);
    }
    
    private static int getStatusBarHeight(Context context) {
        
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        
        // The top of the visible display frame is tried first; if that is 0, the platform's
        // status_bar_height dimension is read instead.
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        StatusBarUtils.statusBarHeight = frame.top;
        
        if (StatusBarUtils.statusBarHeight == 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                StatusBarUtils.statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }
    
    // Darkens the color by the given alpha (0-255) and makes it opaque.
    private static int mixColorWithAlpha(int color, int alpha) {
        // Example: alpha 0 gives factor 1 and keeps every channel, while alpha 51 gives 0.8, so
        // red 200 becomes (int)(160 + 0.5) = 160. The result always has full alpha.
        float alphaPercent = 1 - alpha / 255f;
        int r = (int) ((color >> 16 & 0xFF) * alphaPercent + 0.5);
        int g = (int) ((color >> 8 & 0xFF) * alphaPercent + 0.5);
        int b = (int) ((color & 0xFF) * alphaPercent + 0.5);
        
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
