/*
 * Customizes an H5Activity web screen with this app's look. Both setContentView overloads recolor
 * the status bar after the layout is set. The setup hooks give the title text, back and close
 * buttons, retry layout and loading view the app's colors, icons and loading text. The static
 * start method opens the screen with a title and URL passed as intent extras.
 */
package com.elrara.apps.pregnancyhelper.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.StatusBarUtils;
import com.elrara.libs.h5.H5Activity;
import com.elrara.libs.h5.H5LoadingView;

public class BrowserActivity extends H5Activity{
    
    @Override
    public void setContentView(int layoutResID) {
        // The status bar is colored only after super.setContentView, because on KitKat
        // StatusBarUtils reads the content container's first child, which exists only once the
        // layout is attached.
        super.setContentView(layoutResID);
        applyStatusBarColor();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyStatusBarColor();
    }

    protected void applyStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.main_status_bar_bg));
    }
    /**
     * Stores the title and URL under the extra keys "title" and "url", then starts this activity
     * from the given one.
     */
    public static void start(Activity activity, String titleText, String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("title", titleText);
        intent.putExtra("url", url);

        activity.startActivity(intent);
    }
    
    @Override
    protected void setupTitleView(TextView titleTv) {
        titleTv.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    protected void setupBackButton(ImageButton backIb) {
        backIb.setImageResource(R.drawable.title_back_icon);
        backIb.setBackgroundResource(R.drawable.btn_transparent_stripe_selector);
    }

    @Override
    protected void setupCloseButton(ImageButton closeIb) {
        closeIb.setImageResource(R.drawable.title_close_icon);
        closeIb.setBackgroundResource(R.drawable.btn_transparent_stripe_selector);
    }

    @Override
    protected void setupRetryLayout(RelativeLayout retryLayout) {
        retryLayout.setBackgroundColor(getResources().getColor(R.color.bg2));
    }

    @Override
    protected void setupLoadingView(H5LoadingView loadingView) {
        loadingView.setLoadingDrawable(R.drawable.loading_icon);
        loadingView.setLoadingStr("正在加载中");
    }

}
