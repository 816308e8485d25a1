/*
 * Routes clicks on the alarm settings screen: the switch saves state and the back button closes
 * the screen.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class SettingsClickListener implements View.OnClickListener {

    final BabyGrowthAlarmSettingsActivity activity;

    SettingsClickListener(BabyGrowthAlarmSettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saving here relies on the ToggleButton having already flipped its checked state.
            case R.id.settings_growth_alarm_switch:
                activity.saveAlarmState();
                break;
            case R.id.back_button:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
