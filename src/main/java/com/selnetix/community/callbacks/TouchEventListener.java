package com.selnetix.community.callbacks;

import android.view.MotionEvent;

/**
 * Receives the touch events MainActivity dispatches
 */
public interface TouchEventListener {
    boolean onTouchEvent(MotionEvent event);
}
