package com.selnetix.community.ui.view.sbyh;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a ScrollView that takes the full height of the page it shows. Pages
 * register their root view with setObjectForPosition; resetHeight switches to a page's height.
 */
public class CustomViewPager1 extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<Integer, View>();
    private int heightPosition;

    public CustomViewPager1(Context context) {
        super(context);
    }

    public CustomViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * Sizes the pager to the page at position, e.g. when it becomes the current page.
     */
    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(heightPosition);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
