/*
 * Saves a date picked in the exam time popup for the given check number, then refreshes the list
 * so the row shows the new date.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import com.elrara.apps.pregnancyhelper.pregnancy.picker.OnExamTimeSelectedListener;

class DateSelectListener implements OnExamTimeSelectedListener {

    final PregnancyCheckActivity activity;

    DateSelectListener(PregnancyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExamTimeSelected(int times, long date) {
        activity.checkManager.setCheckTime(activity, times, date);
        // The refresh relies on checkItems being the same list the adapter holds.
        activity.adapter.notifyDataSetChanged();
    }
}
