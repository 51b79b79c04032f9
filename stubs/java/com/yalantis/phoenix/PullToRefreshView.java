// Stand-in for Yalantis Phoenix's PullToRefreshView: wraps one scrolling child. Pulling the child
// down from its top far enough and letting go shows a spinner and calls the OnRefreshListener.
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar spinner;
    private final int refreshDistance;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float initialY;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The refresh header here is a plain ProgressBar spinner, unlike Phoenix, which draws its
        // animated sun-and-city header.
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(refreshDistance / 2, refreshDistance / 2, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = refreshDistance / 4;
        addView(spinner, lp);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the refreshing state; it does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        View target = getTarget();
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        if (target != null) {
            target.animate().translationY(refreshing ? refreshDistance : 0).setDuration(200).start();
        }
    }

    /** The wrapped content: the child that is not the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - initialY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !canPull()) {
            return super.onTouchEvent(ev);
        }
        View target = getTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float offset = Math.max(0, Math.min((ev.getY() - initialY) * DRAG_RATE, refreshDistance * 2));
                target.setTranslationY(offset);
                spinner.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && target.getTranslationY() >= refreshDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setRefreshing(false);
                }
                break;
        }
        return true;
    }
}
