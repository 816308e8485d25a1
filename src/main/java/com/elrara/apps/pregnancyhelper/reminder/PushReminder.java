/*
 * Sends local push reminders and tracks when the app was last activated. saveActivateTime stores a
 * timestamp in private preferences, and remindIfNeeded compares it with now to pick a recall
 * message, saving the new time whenever it sends one. Baby-change and check reminders are type 2
 * notifications with gmq links that LinkHandler maps to the pregnancy info and pregnancy check
 * screens. Plain recall notices are type 1 with an empty link.
 */
package com.elrara.apps.pregnancyhelper.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoCache;
import com.elrara.libs.push.PushMessage;
import com.elrara.libs.push.PushNotifier;
import com.elrara.libs.time.TimeUtils;

public class PushReminder {
	public static void saveActivateTime(Context context, long time) {
		SharedPreferences sp = context.getSharedPreferences("push_activate_user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("push_activate_user_last_activate_time", time);
		// commit writes synchronously, so the time is stored before the method returns.
		editor.commit();
	}
	
	/**
	 * 根据用户多少天未启动app推送召回提醒
	 */
	public static boolean remindIfNeeded(Context context) {
		SharedPreferences sp = context.getSharedPreferences("push_activate_user", Context.MODE_PRIVATE);
		long lastActivateTime = sp.getLong("push_activate_user_last_activate_time", 0);
		// Zero means no activation was ever saved, so no reminder is sent.
		if (0 != lastActivateTime) {
			long now = System.currentTimeMillis();
			int days = TimeUtils.daysBetween(lastActivateTime, now);
			// Example: 3 to 7 idle days send the due-date or growth reminder, while 8 to 15, 16 to
			// 30 and over 30 days each send the matching notice. 0 to 2 days send nothing.
			if (2 < days && days <= 7) {
				sendPregnancyDateReminder(context);
				// Saving now restarts the count, so the next reminder needs another gap of more
				// than two days.
				saveActivateTime(context, now);
				return true;
			} else if (7 < days && days <= 15) {
				pushNotice(context, context.getString(R.string.reminder_pregnancy_no_start_less_15d));
				saveActivateTime(context, now);
				return true;
			} else if (15 < days && days <= 30) {
				pushNotice(context, context.getString(R.string.reminder_pregnancy_no_start_less_30d));
				saveActivateTime(context, now);
				return true;
			} else if (30 < days) {
			    pushNotice(context, context.getString(R.string.reminder_pregnancy_no_start_more_30d));
                saveActivateTime(context, now);
                return true;
			}
		}
		return false;
	}
	
	private static void pushNotice(Context context, String content) {
        PushMessage message = new PushMessage();
        message.setType(1);
        message.setTitle(context.getString(R.string.app_name_full));
        message.setContent(content);
        message.setTicker(content);
        message.setLink("");
        PushNotifier.showPlain(context, message);
    }

	public static void sendCheckReminder(Context context, long reminderTime, long nowTime) {
		PushMessage message = new PushMessage();
		String content = "明天要产检啦！蜜~要做好准备哦~";
		// 提醒日即当天时改为今天的文案
		if (DateUtils.getDayOfMonth(reminderTime) == DateUtils.getDayOfMonth(nowTime)) {
			content = "今天要产检啦！蜜~要做好准备哦~";
		}
		message.setType(2);
        message.setTitle("产检提醒");
        message.setContent(content);
        message.setTicker(content);
        message.setLink("gmq://pregnancy_check");
        PushNotifier.show(context, message);
	}

	public static void sendBabyChangePush(Context context, String content) {
	    pushBabyChange(context, content);
	}

	public static void sendPregnancyDateReminder(Context context) {
	    // Without a due date the user is asked to set one. Otherwise growth info for the current
	    // pregnant days is loaded, and BabyGrowthCallback pushes its tips.
	    if (!DueDatePrefs.hasDueDate(context)) {
	        String content = "妈妈，我的预产期什么时候？快设置一下吧~";
	        pushBabyChange(context, content);
	    } else {
	        PregnancyInfoCache pregnancyInfoCache = PregnancyInfoCache.getInstance(context);
	        int pregnantDays = PregnancyInfoCache.getPregnantDays(context);
			pregnancyInfoCache.loadInfo(context, pregnantDays,
					new BabyGrowthCallback(context));
	    }
	}

	static void pushBabyChange(Context context, String content) {
		PushMessage message = new PushMessage();
		message.setType(2);
		message.setTitle("宝宝变化");
		message.setContent(content);
		message.setTicker(content);
		message.setLink("gmq://pregnancy_info");
		PushNotifier.show(context, message);
	}

}
