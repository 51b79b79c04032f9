/*
 * Connects a GroupListActivity to its layout. The constructor looks up the title bar, list,
 * pull-to-refresh container, state view and empty view by id and stores each in the activity's
 * fields. Clicks on the two title-bar containers go to onViewClicked. Those two clickable views
 * are also held here, so unbind can remove their listeners after clearing the activity's fields.
 * Binding must follow setContentView, and unbind works only once.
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

public class GroupListActivity_ViewBinding implements Unbinder {
    private GroupListActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View leftView;
    private View rightView;

    @UiThread
    public GroupListActivity_ViewBinding(GroupListActivity target) {
        // Searches from the decor view, so the ids must be in the content the activity set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Found as a plain view and then cast, so the same reference can take the listener and be
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftView = view;
        // Debounced, so a fast double tap on the left container reaches onViewClicked, and so
        // finish, only once.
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
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The list and state views get no listeners here; the activity attaches its item-click,
        // refresh and retry handlers itself.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
        target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
        target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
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

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
