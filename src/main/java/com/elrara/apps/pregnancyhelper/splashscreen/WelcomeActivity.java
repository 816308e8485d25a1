/*
 * Fills in the hooks of a shared splash-screen base class with a white background, a logo, and
 * black app name and slogan text, and picks the screen shown next. That choice rests only on
 * whether a due date has been saved: if so, pregnancy info, otherwise due-date entry.
 */
package com.elrara.apps.pregnancyhelper.splashscreen;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.PregnancyDueDateActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;
import com.elrara.libs.splashscreen.SplashScreenActivity;

public class WelcomeActivity extends SplashScreenActivity{

	@Override
	protected Class<?> getTargetActivity() {
		boolean has = DueDatePrefs.hasDueDate( getApplicationContext() );
		if( has )
		{
			return PregnancyInfoActivity.class;
		}
		else
		{
			return PregnancyDueDateActivity.class;
		}
	}
	
	@Override
	protected void setupRootLayout(RelativeLayout layout) {
		layout.setBackgroundColor(Color.WHITE);
	}
	@Override
	protected void setupLogoImage(ImageView view) {
		view.setImageResource(R.drawable.splash_logo2);
	}
	/**
	 * Sets nothing, so this image view keeps whatever the base class gave it.
	 */
	@Override
	protected void setupExtraImage(ImageView view) {
	}
	@Override
	protected void setupAppNameText(TextView view) {
		view.setTextColor(Color.BLACK);
		view.setText(R.string.app_name);
		// getDimension already returns scaled pixels, so COMPLEX_UNIT_PX stops the size being
		// scaled a second time.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.splash_text_size2));
	}
	@Override
	protected void setupSloganText(TextView view) {
		view.setTextColor(Color.BLACK);
		view.setText(R.string.slogan_home);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.splash_text_size2));
	}
}
