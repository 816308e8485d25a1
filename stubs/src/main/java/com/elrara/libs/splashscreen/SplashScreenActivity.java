// Stand-in for the maker's splash screen (com.elrara.libs): shows the library's splash layout, then opens the app's first screen.
package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;

/**
 * Hands the views of its layout to the setup hooks, waits a moment, then starts
 * getTargetActivity() and finishes.
 */
public abstract class SplashScreenActivity extends Activity {
    private static final long SPLASH_DELAY = 1500;

    private Handler handler = new Handler();
    private Runnable startTarget = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashScreenActivity.this, getTargetActivity()));
            finish();
        }
    };

    protected abstract Class<?> getTargetActivity();

    protected void setupRootLayout(RelativeLayout layout) {
    }

    protected void setupLogoImage(ImageView view) {
    }

    protected void setupExtraImage(ImageView view) {
    }

    protected void setupAppNameText(TextView view) {
    }

    protected void setupSloganText(TextView view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setupRootLayout((RelativeLayout) findViewById(R.id.splash_default_layout));
        setupLogoImage((ImageView) findViewById(R.id.splash_logo_imageview));
        setupExtraImage((ImageView) findViewById(R.id.splash_first_logo));
        setupAppNameText((TextView) findViewById(R.id.splash_app_name_textview));
        setupSloganText((TextView) findViewById(R.id.splash_slogan_textview));
        handler.postDelayed(startTarget, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // leaving the splash early (back key) opens nothing
        handler.removeCallbacks(startTarget);
        super.onDestroy();
    }
}
