/*
 * Assigns the title and list fields from the root view and routes taps on the back container to
 * onViewClicked.
 */
package com.selnetix.community.ui.activity.service.laywer;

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
public class LaywerActivity_ViewBinding implements Unbinder {
    private LaywerActivity target;

    /**
     * The back container has no field on the activity; this is its only reference, kept for
     * unbind.
     */
    private View leftLLView;

    @UiThread
    public LaywerActivity_ViewBinding(LaywerActivity target) {
        // Looks in the decor view, so the layout has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaywerActivity_ViewBinding(final LaywerActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // A missing left_LL throws here; the description names the method because there is no
        // field.
        view = Utils.findRequiredView(source, R.id.left_LL, "method 'onViewClicked'");
        leftLLView = view;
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
        LaywerActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listView = null;

        leftLLView.setOnClickListener(null);
        leftLLView = null;
    }
}
