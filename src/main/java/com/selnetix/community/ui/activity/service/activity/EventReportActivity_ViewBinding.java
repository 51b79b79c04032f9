/*
 * Attaches EventReportActivity's title bar and reason list to the activity's fields, and forwards
 * taps on the left and right title containers to onViewClicked. Lookups and listeners are set up
 * in the constructor and removed by unbind, which can run only once. The one-argument form
 * searches the window's decor view, so it needs the activity's layout to be set already.
 */
package com.selnetix.community.ui.activity.service.activity;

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

public class EventReportActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private EventReportActivity target;

    private View leftView;
    private View rightView;

    @UiThread
    public EventReportActivity_ViewBinding(EventReportActivity target) {
        // Roots the search at the decor view, covering every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventReportActivity_ViewBinding(final EventReportActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // One lookup serves the typed field, the kept reference and the listener.
        View view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftView = view;
        // Quick repeat taps are merged, so a single confirm press produces one call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The list is only bound here; the activity sets its adapter.
        target.lvReport = Utils.findRequiredViewAsType(source, R.id.lv_report, "field 'lvReport'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventReportActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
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
        target.lvReport = null;

        // The kept views let the listeners be removed after the activity's fields are already
        // null.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
