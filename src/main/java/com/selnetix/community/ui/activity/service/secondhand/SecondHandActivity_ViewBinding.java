/*
 * Wires SecondHandActivity's title, right-hand text and list fields to views found under a root
 * view, and sends clicks on the left and right bar areas to its onViewClicked. The one-argument
 * constructor uses the window's decor view as that root, so it works only after the activity has
 * set its layout. unbind() clears the fields and listeners and may run only once.
 */
package com.selnetix.community.ui.activity.service.secondhand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds the screen's fields to the views of its layout and sends clicks to its handler;
 * unbind() undoes both.
 */
public class SecondHandActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the binding as already cleared.
     */
    private SecondHandActivity target;

    /**
     * Kept so unbind() can detach the click listeners set on these views.
     */
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public SecondHandActivity_ViewBinding(SecondHandActivity target) {
        // The decor view contains the whole content layout, so every id below is searched in the
        // activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondHandActivity_ViewBinding(final SecondHandActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the layout lacks the id, so a
        // missing view fails at bind time rather than as a later null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.left_LL, "method 'onViewClicked'");
        leftLLView = view;
        // The debouncing listener drops a repeat click arriving in quick succession. Both bar
        // areas call one handler, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_LL, "method 'onViewClicked'");
        rightLLView = view;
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
        SecondHandActivity target = this.target;
        // A second unbind() fails here instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.listView = null;

        // Removing the listeners drops the anonymous classes, which hold the activity.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
