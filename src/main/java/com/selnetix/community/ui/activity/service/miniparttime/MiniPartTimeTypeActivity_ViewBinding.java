package com.selnetix.community.ui.activity.service.miniparttime;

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
public class MiniPartTimeTypeActivity_ViewBinding implements Unbinder {
    private MiniPartTimeTypeActivity target;

    private View leftLLView;

    @UiThread
    public MiniPartTimeTypeActivity_ViewBinding(MiniPartTimeTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MiniPartTimeTypeActivity_ViewBinding(final MiniPartTimeTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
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
        MiniPartTimeTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listView = null;

        leftLLView.setOnClickListener(null);
        leftLLView = null;
    }
}
