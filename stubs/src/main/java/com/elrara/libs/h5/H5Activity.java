// Stand-in for the maker's web screen (com.elrara.libs): a WebView under a title bar, with loading and retry views.
package com.elrara.libs.h5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;

/**
 * Opens the extra "url" under the title of the extra "title". Back goes back in the page history
 * first, close leaves at once; when a page fails to load the retry layout is shown, and a tap on it
 * loads the page again. The setup hooks style the views before the page loads.
 */
public class H5Activity extends Activity {
    private WebView webView;
    private H5LoadingView loadingView;
    private RelativeLayout retryLayout;
    private boolean loadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        TextView titleTv = (TextView) findViewById(R.id.h5_title_txt);
        ImageButton backIb = (ImageButton) findViewById(R.id.h5_title_btn_back);
        // the library's table has no other button id for the title bar's close button
        ImageButton closeIb = (ImageButton) findViewById(R.id.h5_title_btn_refresh);
        retryLayout = (RelativeLayout) findViewById(R.id.h5_layout_tips);
        loadingView = (H5LoadingView) findViewById(R.id.h5_loading_loading_layout);

        // the table has no id for a web view either: it is built here, under the loading and retry views
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageClient());
        ((ViewGroup) loadingView.getParent()).addView(webView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTv.setText(getIntent().getStringExtra("title"));
        backIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        closeIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLayout.setVisibility(View.GONE);
                webView.reload();
            }
        });

        setupTitleView(titleTv);
        setupBackButton(backIb);
        setupCloseButton(closeIb);
        setupRetryLayout(retryLayout);
        setupLoadingView(loadingView);

        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    protected void setupTitleView(TextView titleTv) {
    }

    protected void setupBackButton(ImageButton backIb) {
    }

    protected void setupCloseButton(ImageButton closeIb) {
    }

    protected void setupRetryLayout(RelativeLayout retryLayout) {
    }

    protected void setupLoadingView(H5LoadingView loadingView) {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadFailed = false;
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingView.setVisibility(View.GONE);
            retryLayout.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            retryLayout.setVisibility(View.VISIBLE);
        }
    }
}
