/*
 * Static helpers for the app and device: the notification setting, an update check, a device label
 * and a time-based order number.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AppUtils {

    private AppUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when the server's version code is above the installed one.
     */
    public static boolean hasNewVersion(Context context, int vCode) {
        try {
            int current = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            // Example: a server code of 12 against an installed 10 gives true, and equal codes
            // give false.
            return vCode > current;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, no update is reported.
            return false;
        }
    }

    /**
     * The device model, shown under a post.
     */
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * yyyyMMddHHmmss plus four random digits.
     */
    public static String generateOrderNo() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // Zero-padded, so 7 becomes 0007 and the result is always 18 characters long.
        return time + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
    }
}
