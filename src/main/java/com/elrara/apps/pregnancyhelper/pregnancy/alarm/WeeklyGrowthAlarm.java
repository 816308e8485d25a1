/*
 * Decides whether today's weekly baby-growth push should fire. It fires only on a whole-week
 * pregnancy day, for a week not yet recorded in GrowthPushRecord, with the switch on. The pregnant
 * day count comes from PregnancyInfoCache, and the switch is read with the same user-id rule as
 * the settings screen.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;
import android.os.Bundle;

import com.elrara.apps.pregnancyhelper.common.alarm.AlarmCondition;
import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoCache;

import java.util.Calendar;

public class WeeklyGrowthAlarm implements AlarmCondition {

    private long triggerTime;
    private boolean enabled;

    public WeeklyGrowthAlarm(Context context) {
        initState(context);
    }

    /**
     * enabled stays false unless pregnantDays is a multiple of 7, that week (pregnantDays/7) has
     * not been pushed yet, and the switch is on.
     */
    private void initState(Context context) {
        int pregnantDays = PregnancyInfoCache.getPregnantDays(context);
        GrowthPushRecord record = new GrowthPushRecord(context);

        // Day 0 also passes this test and gives week 0.
        if (pregnantDays % 7 == 0) {
            enabled = !record.hasPushed(pregnantDays/7) && isSwitchEnabled(context);
        }

        // The trigger is today at hour 12, keeping the current minutes and seconds; 08:35:10
        // becomes 12:35:10. It stays today even when that time has already passed.
        triggerTime = DateUtils.setCalendarField(System.currentTimeMillis(), Calendar.HOUR_OF_DAY, 12);
    }

    private boolean isSwitchEnabled(Context context) {
        return AlarmPrefs.isAlarmEnabled(context, AppSession.isLoggedIn() ? AppSession.getUserId() : "");
    }

    @Override
    public long getTriggerTime() {
        return triggerTime;
    }

    @Override
    public boolean shouldTrigger() {
        return enabled;
    }

    @Override
    public Bundle getExtras() {
        // No extras are supplied; WeeklyGrowthNotifier works out the week itself.
        return null;
    }
}
