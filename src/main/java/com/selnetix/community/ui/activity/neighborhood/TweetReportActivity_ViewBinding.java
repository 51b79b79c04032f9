/*
 * Connects a TweetReportActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also routes clicks on the left
 * and right title containers to the activity's onViewClicked. unbind reverses this by nulling
 * those fields and removing both listeners, and it may succeed only once for each binding.
 */
package com.selnetix.community.ui.activity.neighborhood;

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

public class TweetReportActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private TweetReportActivity target;

    /**
     * The two clickable containers are kept here so unbind can detach their listeners after the
     * activity's own leftLL and rightLL fields have been cleared.
     */
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public TweetReportActivity_ViewBinding(TweetReportActivity activity) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content view before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TweetReportActivity_ViewBinding(final TweetReportActivity target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // findRequiredView throws if the id is absent, so a layout without left_LL fails at bind
        // time rather than later on a click.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // The debouncing listener ignores further clicks until the previous one has been handled,
        // so a burst of taps on the back area calls onViewClicked once.
        leftLLView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The right container shares onViewClicked with the left one; the activity tells them
        // apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = view;
        rightLLView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.lvReport = Utils.findRequiredViewAsType(source, R.id.lv_report, "field 'lvReport'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TweetReportActivity target = this.target;
        // A second call lands here because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.lvReport = null;

        // Removing the listeners stops the views from holding anonymous listeners that still
        // reference the activity.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
