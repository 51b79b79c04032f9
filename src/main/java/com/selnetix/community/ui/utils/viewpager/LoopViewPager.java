/*
 * Adds no behavior of its own; both constructors pass straight to ViewPager, so it pages exactly
 * like a plain ViewPager.
 */
package com.selnetix.community.ui.utils.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the card carousel.
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
