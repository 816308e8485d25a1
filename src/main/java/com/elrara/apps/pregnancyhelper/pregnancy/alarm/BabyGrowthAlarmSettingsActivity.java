/*
 * Settings screen with one toggle for the baby-growth alarm. On creation it shows the stored
 * switch state, and each toggle click writes the new state back through SettingsClickListener. A
 * logged-out user is stored under the empty user id, the same rule WeeklyGrowthAlarm uses when it
 * reads the switch. Both sides must pick the id the same way to see the same value.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;

public class BabyGrowthAlarmSettingsActivity extends AppBaseActivity {

    private ToggleButton growthSwitch;
    /**
     * The listener only keeps a reference to this activity; views are wired in initViews after
     * setContentView.
     */
    private View.OnClickListener clickListener = new SettingsClickListener(this);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BabyGrowthAlarmSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        initViews();
    }

    private void initViews() {
        TextView titleTv = (TextView) findViewById(R.id.settings_title);
        titleTv.setText("宝宝提醒");

        findViewById(R.id.back_button).setOnClickListener(clickListener);

        growthSwitch = (ToggleButton) findViewById(R.id.settings_growth_alarm_switch);
        growthSwitch.setChecked(isAlarmEnabled());
        growthSwitch.setOnClickListener(clickListener);
    }

    private boolean isAlarmEnabled() {
        // Logged-out users map to the "" suffix; keep this in step with saveAlarmState.
        return AlarmPrefs.isAlarmEnabled(this, AppSession.isLoggedIn() ? AppSession.getUserId() : "");
    }

    /**
     * This is package-visible so SettingsClickListener can call it. ToggleButton flips its checked
     * state before the click listener runs, so isChecked already holds the new value.
     */
    final void saveAlarmState() {
        AlarmPrefs.setAlarmEnabled(this,
                AppSession.isLoggedIn() ? AppSession.getUserId() : "",
                growthSwitch.isChecked());
    }
}
