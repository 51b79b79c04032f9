// Stand-in for zhy AutoLayout's AutoUtils: scales a view's px sizes from the design width
// (manifest meta-data "design_width") to the screen width. Without that meta-data it changes nothing.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {

    // Views already scaled, so a recycled list row is not scaled twice
    private static final Map<View, Boolean> sized = new WeakHashMap<>();
    private static final Map<View, Boolean> spaced = new WeakHashMap<>();
    private static int designWidth = -1;

    /**
     * Scales the view's own width and height.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        float scale = scale(view.getContext());
        if (lp == null || scale == 1f || sized.put(view, true) != null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = Math.round(lp.width * scale);
        }
        if (lp.height > 0) {
            lp.height = Math.round(lp.height * scale);
        }
    }

    /**
     * Scales the view's size, padding, margins and, for a TextView, its text size.
     */
    public static void auto(View view) {
        autoSize(view);
        float scale = scale(view.getContext());
        if (scale == 1f || spaced.put(view, true) != null) {
            return;
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.leftMargin = Math.round(lp.leftMargin * scale);
            lp.topMargin = Math.round(lp.topMargin * scale);
            lp.rightMargin = Math.round(lp.rightMargin * scale);
            lp.bottomMargin = Math.round(lp.bottomMargin * scale);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }

    private static float scale(Context context) {
        if (designWidth < 0) {
            designWidth = 0;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidth = info.metaData.getInt("design_width", 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return designWidth > 0 ? (float) context.getResources().getDisplayMetrics().widthPixels / designWidth : 1f;
    }
}
