/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
