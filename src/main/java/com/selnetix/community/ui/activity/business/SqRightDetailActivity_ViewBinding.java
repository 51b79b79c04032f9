/*
 * Binds the detail page's title bar views, product grid and chat button into SqRightDetailActivity
 * fields, and routes clicks on left_LL, right_LL and tv_lxsj to onViewClicked. The one-argument
 * constructor binds against the window's decor view; the two-argument one does the lookups. It
 * keeps the three clickable views so unbind can remove their listeners. unbind nulls every bound
 * field and listener, and a second call throws.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.HeaderGridView;

/**
 * 店铺详情
 */

public class SqRightDetailActivity_ViewBinding implements Unbinder {
    private SqRightDetailActivity target;
    private View leftLLView;
    private View rightLLView;
    private View tvLxsjView;

    @UiThread
    public SqRightDetailActivity_ViewBinding(SqRightDetailActivity activity) {
        // Because lookups start from the decor view, the content layout must already be set when
        // this runs, or the required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SqRightDetailActivity_ViewBinding(final SqRightDetailActivity t, View view) {
        this.target = t;
        t.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        t.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Clickable views are fetched untyped and then cast, so the same reference can carry the
        // listener and be kept for unbind. A failed cast throws with the quoted field description.
        View view2 = Utils.findRequiredView(view, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        t.leftLL = Utils.castView(view2, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        this.leftLLView = view2;
        // The debouncing listener drops further clicks until its reset has run on the main thread,
        // so a quick double tap calls onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        t.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        t.rightLL = Utils.castView(view3, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        this.rightLLView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        t.gridView = Utils.findRequiredViewAsType(view, R.id.grid_view, "field 'gridView'", HeaderGridView.class);
        View view4 = Utils.findRequiredView(view, R.id.tv_lxsj, "field 'tvLxsj' and method 'onViewClicked'");
        t.tvLxsj = Utils.castView(view4, R.id.tv_lxsj, "field 'tvLxsj'", TextView.class);
        this.tvLxsjView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SqRightDetailActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.ivLeft = null;
        t.tvLeft = null;
        t.leftLL = null;
        t.tvTitle = null;
        t.ivRight = null;
        t.tvRight = null;
        t.rightLL = null;
        t.rlTitle = null;
        t.gridView = null;
        t.tvLxsj = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity after unbinding.
        this.leftLLView.setOnClickListener(null);
        this.leftLLView = null;
        this.rightLLView.setOnClickListener(null);
        this.rightLLView = null;
        this.tvLxsjView.setOnClickListener(null);
        this.tvLxsjView = null;
    }
}
