/*
 * Writes the header toggle's state straight through to the check manager's alarm setting. This
 * includes the call made when the activity sets the toggle's initial value.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final PregnancyCheckActivity activity;

    CheckedChangeListener(PregnancyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        activity.checkManager.setAlarmEnabled(checked);
    }
}
