/*
 * Decides whether an alarm is due, giving its trigger time in milliseconds and the extras for its
 * notifier.
 */
package com.elrara.apps.pregnancyhelper.common.alarm;

import android.os.Bundle;

public interface AlarmCondition {
	public boolean shouldTrigger();
	public Bundle getExtras();
	public long getTriggerTime();
}
