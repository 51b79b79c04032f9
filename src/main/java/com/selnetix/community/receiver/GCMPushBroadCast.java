/*
 * Turns each received broadcast into a status-bar notification: the "alert" extra becomes the
 * text, the app label the title, and a tap opens the app's launch activity. The notification
 * manager is fetched once and kept, a "push" channel is created on Android 8 and later, and one
 * fixed id is used for both the pending intent and the notification, so a new push replaces the
 * one already shown. Any exception while building or posting is caught and only printed.
 */
package com.selnetix.community.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class GCMPushBroadCast extends BroadcastReceiver {

    /**
     * Value 341, used both as the PendingIntent request code and as the notify id; because the id
     * never changes, each push overwrites the previous notification instead of adding another.
     */
    protected static int notificationId = 1 + 340;
    protected static int requestCode = 1 + 364;
    /**
     * Filled on the first showNotification call and reused afterwards for this receiver instance.
     */
    protected NotificationManager notificationManager = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("info", "gcmpush onreceive");
        String result = intent.getStringExtra("alert");
        showNotification(context, result, true);
    }

    public void showNotification(Context context, String text, boolean showNotice) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // If anything in this block throws, such as the label cast or a null launch intent, the
        // stack trace is printed and no notification appears.
        try {
            String appName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            String packageName = context.getApplicationInfo().packageName;
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // From Android 8 a notification without a channel is dropped
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                // Creating a channel whose id already exists does not make a second one, so
                // calling this on every push keeps a single "push" channel and at most refreshes
                // its name.
                notificationManager.createNotificationChannel(new android.app.NotificationChannel("push", appName, NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "push")
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setSound(sound)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);

            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

            // FLAG_UPDATE_CURRENT with the same request code reuses the existing PendingIntent and
            // swaps in this intent's extras.
            PendingIntent pIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentTitle(appName);
            builder.setTicker(text);
            builder.setContentText(text);
            builder.setContentIntent(pIntent);

            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
