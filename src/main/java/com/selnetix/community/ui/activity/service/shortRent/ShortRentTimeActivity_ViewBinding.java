/*
 * Wires the time screen's title, confirm text and two time rows to views under a root view, and
 * sends clicks on both rows and both bar areas to the screen's onViewClicked. The one-argument
 * constructor searches the window's decor view, so it needs the layout already set. unbind() nulls
 * the fields, detaches the four listeners, and throws if called again.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds the screen's fields to the views of its layout and sends clicks to its handler;
 * unbind() undoes both.
 */
public class ShortRentTimeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which marks the binding as cleared.
     */
    private ShortRentTimeActivity target;

    /**
     * The four clickable views, kept so unbind() can detach their listeners.
     */
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public ShortRentTimeActivity_ViewBinding(ShortRentTimeActivity target) {
        // Uses the decor view, which holds the activity's content layout, as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortRentTimeActivity_ViewBinding(final ShortRentTimeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws here, naming the field, instead of leaving a null
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // One lookup serves both the field and its click binding, so the description names both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        // Casts the view just found rather than searching again.
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // Debouncing drops a repeat tap in quick succession, so one tap opens only one time
        // selector.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bar areas only carry click listeners; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.left_LL, "method 'onViewClicked'");
        leftLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_LL, "method 'onViewClicked'");
        rightLLView = view;
        // Confirm clicks go through the same handler, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortRentTimeActivity target = this.target;
        // A second unbind() fails here instead of reaching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not touch these fields after unbind().
        target.tvTitle = null;
        target.tvRight = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        // Removing each listener drops the anonymous class holding the activity.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
