/*
 * Sends the weekly baby-growth push. It works out the current week from the pregnant day count and
 * picks that week's text from growth_progress_array. The week is marked in GrowthPushRecord under
 * the same number WeeklyGrowthAlarm checks, pregnantDays / 7.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;
import android.os.Bundle;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.alarm.AlarmNotifier;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoCache;
import com.elrara.apps.pregnancyhelper.reminder.PushReminder;

public class WeeklyGrowthNotifier implements AlarmNotifier {

    @Override
    public void onNotify(Context context, Bundle extras) {
        int pregnantDays = PregnancyInfoCache.getPregnantDays(context);
        String[] progressTextArray = context.getResources().getStringArray(R.array.growth_progress_array);

        // E.g. 70 pregnant days gives 10, which shows array entry 9.
        int currentWeek = pregnantDays / 7;

        // Only weeks 2 up to the array length are sent, so entry 0 is never used and out-of-range
        // weeks do nothing.
        if (currentWeek -1 > 0 && currentWeek -1 < progressTextArray.length) {
            GrowthPushRecord record = new GrowthPushRecord(context);
            // The week is marked before sending, so it is recorded even if the push itself fails.
            record.markPushed(currentWeek);

            PushReminder.sendBabyChangePush(context, progressTextArray[currentWeek - 1]);
        }
    }
}
