/*
 * Reaches into a TabLayout's first child, the strip that holds the tab views. It gives each tab an
 * equal weighted width plus margins converted from dp to pixels, which narrows the area each tab
 * and its indicator span.
 */
package com.selnetix.community.ui.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * Gives every tab equal width and the given margins in dp, so the indicator under it narrows.
     */
    public static void setIndicatorMargins(TabLayout tabLayout, int leftDp, int rightDp, int topDp) {
        // With no strip child yet there is nothing to adjust, so the call returns without changes.
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int left = dp(tabLayout, leftDp);
        int right = dp(tabLayout, rightDp);
        int top = dp(tabLayout, topDp);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Width 0 with weight 1 gives every tab an equal share of the strip's space left after
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(left, top, right, 0);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    private static int dp(View view, int dp) {
        // The cast truncates the scaled value, so at density 1.5 a 3dp margin becomes 4px, not
        // 4.5px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }
}
