/*
 * Binds CreateGroupActivity's title bar, list, pull-to-refresh, loading view and empty view into
 * its fields, and routes clicks on the left and right title areas to onViewClicked. Every lookup
 * is required and fails if an id is missing, so the constructor needs the activity's layout to be
 * in place already. unbind reverses the binding by setting the fields to null and removing the two
 * click listeners. Only leftLL and rightLL get listeners, so those two views are also kept in
 * their own fields for unbind.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    private View leftLLView;
    private View rightLLView;

    @UiThread
    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        // With no root view given, the window's decor view is searched, since it contains the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Looked up without a type first because the same view needs both a typed field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // DebouncingOnClickListener merges rapid repeated taps into a single call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
        target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
        target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateGroupActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.listView = null;
        target.pullToRefresh = null;
        target.lvLoading = null;
        target.llNullView = null;

        // Removing the listeners stops later taps from calling into an activity whose view fields
        // are now null.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
