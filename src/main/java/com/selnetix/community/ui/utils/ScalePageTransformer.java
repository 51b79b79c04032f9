/*
 * Scales ViewPager pages by distance from the center: the centered page at 1.2, pages one position
 * away at 0.6.
 */
package com.selnetix.community.ui.utils;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Description: ViewPager滑动缩放效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.6f;

    public static final float MAX_SCALE = 1.2f;


    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        // With position clamped to [-1, 1], scale = 0.6 + (1 - |position|) * 0.6; position 0.5
        // gives 0.9.
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        // Only below API 19 is the parent asked for a new layout after scaling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
    }
}
