// Stand-in for the maker's push notifier (com.elrara.libs): posts local notifications through NotificationManager.
package com.elrara.libs.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Each message gets its own notification. A tap opens PushManager's target activity; show() also
 * hands it the message's link, which PushJumpHandleActivity passes to handleJump.
 */
public class PushNotifier {
    private static int nextId = 1;

    public static void show(Context context, PushMessage message) {
        Intent intent = new Intent(context, PushManager.targetActivity);
        intent.putExtra(PushJumpHandleActivity.EXTRA_PUSH_LINK, message.link);
        post(context, message, intent);
    }

    public static void showPlain(Context context, PushMessage message) {
        post(context, message, new Intent(context, PushManager.targetActivity));
    }

    private static synchronized void post(Context context, PushMessage message, Intent intent) {
        int id = nextId++;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent tap = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(PushManager.smallIcon)
                .setContentTitle(message.title)
                .setContentText(message.content)
                .setTicker(message.ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(tap);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
