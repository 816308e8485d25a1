/*
 * Due-date setup screen with two pages in a ViewPager: the input page at index 0 and the
 * calculation page at index 1, switched by radio tabs or by swiping. onCreate finds the views and
 * builds or recovers both fragments. It may then fetch base data through ConfigLoadCallback, which
 * can finish the screen at once when a due date is already known. Back, whether from the key or
 * the header button, first closes any open picker on either page and finishes only when none was
 * open.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.HandleJumpMainActivity;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.FragmentListAdapter;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.apps.pregnancyhelper.pregnancy.PregnancyInitializer;

import java.util.ArrayList;

public class PregnancyDueDateActivity extends HandleJumpMainActivity {

	private InputDueDateFragment inputFragment;
	private CalcDueDateFragment calcFragment;
	private ImageButton backButton;
	private TextView titleText;
	private RadioGroup tabGroup;
	private RadioButton inputTab;
	private RadioButton calcTab;
	private ViewPager pager;

	/**
	 * Index of the tab last selected, 0 for input and 1 for calculation; ActivityClickListener
	 * compares against it so the shown page is not selected again.
	 */
	int currentTab;
	private PageDataTips statusView;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, PregnancyDueDateActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnancy_due_date_activity);
		initViews();
		// initViews must run first, because setupPager sets the adapter on the pager that
		// initViews finds.
		setupPager(savedInstanceState);
		loadRemoteData();
	}

	private void setupPager(Bundle savedInstanceState) {

		// A fresh launch creates both pages; after a restore the fragment manager already holds
		// them, so they are looked up instead of created.
		if (savedInstanceState == null) {
			inputFragment = InputDueDateFragment.newInstance();
			calcFragment = CalcDueDateFragment.newInstance();
		} else {
			// Restored fragments are found under the tags the pager adapter gave them.
			inputFragment = (InputDueDateFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pregnancy_due_date_pager + ":0");
			calcFragment = (CalcDueDateFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pregnancy_due_date_pager + ":1");
		}

		// ViewPager设置
		ArrayList<Fragment> fragments = new ArrayList<Fragment>(2);
		// This order fixes the page indexes that selectTab and getSelectedTab rely on: input
		// first, calculation second.
		fragments.add(inputFragment);
		fragments.add(calcFragment);

		pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
		pager.setOnPageChangeListener(new PagerChangeListener(this));
	}

	private void initViews() {
		ActivityClickListener clickListener = new ActivityClickListener(this);
		backButton = (ImageButton) findViewById(R.id.pregnancy_due_date_back);
		
		//如果APP之前没有设置过预产期
		if (!DueDatePrefs.hasDueDate(getApplicationContext())) {
			backButton.setVisibility(View.GONE);
		}
		
		titleText = (TextView) findViewById(R.id.pregnancy_due_date_title_text);
		titleText.setText("预产期设置");
		tabGroup = (RadioGroup) findViewById(R.id.pregnancy_due_date_tabs);

		inputTab = (RadioButton) findViewById(R.id.pregnancy_due_date_input_tab);
		calcTab = (RadioButton) findViewById(R.id.pregnancy_due_date_caculate_tab);

		pager = (ViewPager) findViewById(R.id.pregnancy_due_date_pager);

		// If building the status view fails, statusView is left null, and each status method
		// checks for null before using it.
		try {
			statusView = new PageDataTips(findViewById(R.id.pregnancy_due_date_loading_failed));
			statusView.setRetryAction(new ActivityRetryListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		backButton.setOnClickListener(clickListener);
		titleText.setOnClickListener(clickListener);
		inputTab.setOnClickListener(clickListener);
		calcTab.setOnClickListener(clickListener);
		pager.setOnPageChangeListener(new PagerChangeListener(this));
	}

	void selectTab(int index) {
		currentTab = index;
		// Relies on the tab buttons being the group's children in page order; a missing child
		// skips the check but still moves the pager.
		RadioButton child = (RadioButton) tabGroup.getChildAt(index);
		if (child != null) {
			child.setChecked(true);
		}
		pager.setCurrentItem(index, true);
	}

	final int getSelectedTab() {
		int index = 0;
		// Any checked id other than the calculation tab, including no checked button, maps to
		// index 0.
		switch (tabGroup.getCheckedRadioButtonId()) {
		case R.id.pregnancy_due_date_caculate_tab:
			index = 1;
			break;
		}
		return index;
	}

	final void loadRemoteData() {
		// The fetch is skipped when a due date is already stored or no user is logged in; a retry
		// goes through the same check.
		if (DueDatePrefs.hasDueDate(getApplicationContext()) || !AppSession.isLoggedIn()) {
			return;
		}
		showLoading();
		PregnancyInitializer.fetchBaseData(getApplicationContext(), new ConfigLoadCallback(this));
	}

	final void showLoadError() {
		if (statusView != null) {
			statusView.showError();
		}
	}

	private void showLoading() {
		if (statusView != null) {
			statusView.startLoading();
		}
	}

	final void hideStatusView() {
		if (statusView != null) {
			statusView.hide();
			titleText.setText("预产期设置");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// The back key is always consumed here, even when handleBack only closes a popup and keeps
		// the activity open.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			handleBack();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	final void handleBack() {
		// Both pages are asked, so one back press can close an open popup on each; the activity
		// finishes only when neither page closed anything.
		boolean inputClosedPopup;
		if (inputFragment != null) {
			inputClosedPopup = inputFragment.dismissDialog();
		} else {
			inputClosedPopup = false;
		}

		boolean calcClosedPopup;
		if (calcFragment != null) {
			calcClosedPopup = calcFragment.dismissDialogs();
		} else {
			calcClosedPopup = false;
		}

		if (!inputClosedPopup && !calcClosedPopup) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs on every destroy, which also happens when the system recreates the activity, not
		// only when the user leaves.
		DueDatePrefs.markDueDateActivityEntered(getApplicationContext());
	}
}
