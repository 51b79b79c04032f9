/*
 * Connects TaLinliquanFragment to its inflated layout. The constructor finds each required view by
 * id in the source view and assigns it to the matching fragment field. It also routes clicks on
 * the two title-bar blocks to onViewClicked. unbind nulls those fields and detaches both
 * listeners, and calling it a second time throws.
 */
package com.selnetix.community.ui.fragment.homepage;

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
import com.yalantis.phoenix.PullToRefreshView;

public class TaLinliquanFragment_ViewBinding implements Unbinder {
    private TaLinliquanFragment target;

    /**
     * Both views are kept so that unbind can remove their click listeners.
     */
    private View viewLeftLL;
    private View viewRightLL;

    /**
     * Each lookup is a required one, so a layout missing any of these ids fails here rather than
     * leaving a null field.
     */
    @UiThread
    public TaLinliquanFragment_ViewBinding(final TaLinliquanFragment target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // One lookup serves both the field and the click listener, and the message names both uses
        // for error reports.
        viewLeftLL = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(viewLeftLL, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        // The debouncing listener ignores rapid repeat clicks before forwarding the click to the
        // fragment.
        viewLeftLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRightLL = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(viewRightLL, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        viewRightLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaLinliquanFragment target = this.target;
        // Clearing target first makes any later call fail with this exception.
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

        viewLeftLL.setOnClickListener(null);
        viewLeftLL = null;
        viewRightLL.setOnClickListener(null);
        viewRightLL = null;
    }
}
