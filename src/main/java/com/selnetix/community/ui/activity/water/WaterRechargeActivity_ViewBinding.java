/*
 * Connects WaterRechargeActivity's title, RecyclerView and pay fields to an inflated layout, and
 * forwards taps on the pay text and on the left_LL area to onViewClicked. The one-argument
 * constructor looks in the window's decor view, which holds these views only after the activity
 * has set its content. unbind() nulls the fields and removes both listeners, and it throws if it
 * is called a second time.
 */
package com.selnetix.community.ui.activity.water;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
public class WaterRechargeActivity_ViewBinding implements Unbinder {
    private WaterRechargeActivity target;

    /**
     * Held only so unbind() can take their listeners off.
     */
    private View tvPayView;
    private View leftLLView;

    @UiThread
    public WaterRechargeActivity_ViewBinding(WaterRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaterRechargeActivity_ViewBinding(final WaterRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_waterrecharge_rv, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the tvPay field and its click listener; castView throws if the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.act_waterrecharge_tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.act_waterrecharge_tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        WaterRechargeActivity target = this.target;
        // target doubles as the bound flag: null means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvPay = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
        leftLLView.setOnClickListener(null);
        leftLLView = null;
    }
}
