/*
 * Handles the pregnancy-check alarm. It reads the check date and check number from the extras, as
 * NextGrowthAlarm.getExtras fills them. A reminder is sent only when the check date has not
 * passed, alarms are enabled, and that check has not had an alarm yet. The check is marked before
 * sending, so a repeated alarm does not send twice.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;
import android.os.Bundle;

import com.elrara.apps.pregnancyhelper.common.alarm.AlarmNotifier;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.apps.pregnancyhelper.reminder.PushReminder;

public class GrowthAlarmReceiver implements AlarmNotifier {

    @Override
    public void onNotify(Context context, Bundle extras) {
        // Bundle.getLong gives 0 when the key is absent, so the date test then fails and nothing
        // is sent.
        long checkAlarmDate = extras.getLong("pregnancy_check_alarm_date");
        int whichTime = extras.getInt("key_which_time");

        long now = System.currentTimeMillis();

        if (now <= checkAlarmDate) {
            PregnancyCheckManager manager = new PregnancyCheckManager(context);
            if (manager.isAlarmEnabled() && !manager.hasAlarm(whichTime)) {
                manager.setHasAlarm(whichTime, true);

                PushReminder.sendCheckReminder(context, checkAlarmDate, now);
            }

        }

    }
}
