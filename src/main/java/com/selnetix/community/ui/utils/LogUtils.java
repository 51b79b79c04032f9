/*
 * Thin wrappers over Android Log; joining with "" turns a null message into the text "null".
 */
package com.selnetix.community.ui.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "community";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
