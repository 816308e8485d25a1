/*
 * Alarm callback, Serializable so that AlarmReceiver can read it from an Intent extra.
 */
package com.elrara.apps.pregnancyhelper.common.alarm;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

public interface AlarmNotifier extends Serializable {
	public void onNotify(Context context, Bundle extras);
}
