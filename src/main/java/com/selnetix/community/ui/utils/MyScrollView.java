/*
 * A ScrollView without fading edges that claims a touch gesture only when its own interception
 * logic wants it and the gesture detector sees a scroll more vertical than horizontal.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;
    View.OnTouchListener touchListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of &&, the detector only receives events for which the ScrollView itself already
        // chose to intercept.
        boolean intercepted = super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
        return intercepted;
    }



    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Only intercept when the scroll is more vertical than horizontal
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
