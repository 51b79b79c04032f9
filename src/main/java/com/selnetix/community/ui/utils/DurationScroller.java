/*
 * Scroller whose scrolls always run for one stored duration, 1500 ms until setDuration changes it,
 * so callers get a fixed animation length whatever they request.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 1500;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


    // 忽略传入的时长，始终使用设置的时长
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * The four-argument form also uses the stored duration in place of Scroller's own default.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /**
     * Only scrolls started afterwards use the new value; a scroll already running keeps the length
     * it began with.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    // Scroller.getDuration() is final, so the getter has its own name
    public int getScrollDuration() {
        return duration;
    }
}
