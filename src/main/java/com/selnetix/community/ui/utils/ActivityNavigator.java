/*
 * Static helpers that build an explicit Intent for a target class and start it from the given
 * context, optionally with extras, a "tag" string or a request code.
 */
package com.selnetix.community.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // Null extras start the activity without any extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Passes the text as the "tag" extra, e.g. "fixPayPw" to change the pay password.
     */
    public static void startActivityWithTag(Context context, Class<?> cls, String tag) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
