/*
 * Chooses the next pregnancy-check alarm. It scans the checks in the order getChecks returns and
 * takes the first one whose date is still in the future. The trigger time is one day before that
 * check. It is enabled only if check alarms are on and that check has no alarm yet. If no check
 * lies ahead, enabled stays false and triggerTime stays 0.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import android.content.Context;
import android.os.Bundle;

import com.elrara.apps.pregnancyhelper.common.alarm.AlarmCondition;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckItem;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;

import java.util.List;

public class NextGrowthAlarm implements AlarmCondition {

    private long triggerTime;
    private boolean enabled = false;
    private int whichTime;

    public NextGrowthAlarm(Context context) {
        initNextAlarm(context);
    }

    private void initNextAlarm(Context context) {
        PregnancyCheckManager manager = new PregnancyCheckManager(context);
        List<PregnancyCheckItem> checkItems = manager.getChecks();

        long now = System.currentTimeMillis();

        for (PregnancyCheckItem item : checkItems) {
            // For a check on the 10th at 09:00, the trigger is the 9th at 09:00.
            long time = DateUtils.addDays(item.getDate(), -1);
            // The test is on the check date, not the trigger time, so a check due within a day is
            // still chosen.
            if (now < item.getDate()) {
                this.whichTime = item.getTimes();
                this.enabled = manager.isAlarmEnabled() && !manager.hasAlarm(item.getTimes());
                this.triggerTime = time;
                break;
            }
        }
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
        Bundle bundle = new Bundle();
        // Adding one day back restores the check date, which GrowthAlarmReceiver compares against
        // the current time.
        bundle.putLong("pregnancy_check_alarm_date", DateUtils.addDays(triggerTime, 1));
        bundle.putInt("key_which_time", whichTime);

        return bundle;
    }
}
