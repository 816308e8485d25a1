/*
 * Broadcast receiver that runs alarm callbacks. A notify broadcast carries its notifier as a
 * serializable extra, which is invoked with the intent's extras. A user-present broadcast first
 * calls PushReminder.remindIfNeeded and checks the two growth alarms only when that returns false.
 */
package com.elrara.apps.pregnancyhelper.common.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrara.apps.pregnancyhelper.reminder.PushReminder;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.GrowthAlarmReceiver;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.NextGrowthAlarm;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.WeeklyGrowthAlarm;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.WeeklyGrowthNotifier;
import com.vanchu.libs.common.util.Logger;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("guimiquan.intent.action.alarm.notify")) {
			AlarmNotifier notifier = (AlarmNotifier) intent.getSerializableExtra("KEY_ALARM_NOTIFIER");
			notifier.onNotify(context, intent.getExtras());
		}
		if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
		    // remindIfNeeded always runs on unlock, and the growth checks are skipped whenever it
		    // returns true.
		    if (!PushReminder.remindIfNeeded(context)) {
                triggerAlarm(context, new NextGrowthAlarm(context), new GrowthAlarmReceiver());
                triggerAlarm(context, new WeeklyGrowthAlarm(context), new WeeklyGrowthNotifier());
            }
		}
	}

	private void triggerAlarm(Context context, AlarmCondition triggerCondition, AlarmNotifier notifier) {
		if (triggerCondition.shouldTrigger()) {
			Logger.debug("Mtw", "triggerCondition.getTime():" + triggerCondition.getTriggerTime());
			// Fires only if the condition agrees and its trigger time has passed; an alarm set for
			// a future time is skipped on this unlock.
			if (System.currentTimeMillis() >= triggerCondition.getTriggerTime()) {
				notifier.onNotify(context, triggerCondition.getExtras());
			}
		}
	}
}
