/*
 * Connects CashPledgeActivity's three TextView fields and two click targets to the views of an
 * inflated layout, and unbind() takes them off again. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set; the two-argument form
 * accepts any root view. Both the pay text and the left_LL area send their taps to the same
 * onViewClicked, which tells them apart by view id. unbind() may run only once: a second call
 * finds target null and throws.
 */
package com.selnetix.community.ui.activity.water;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
public class CashPledgeActivity_ViewBinding implements Unbinder {
    private CashPledgeActivity target;

    /**
     * Kept only so unbind() can remove their click listeners; the activity's TextView fields are
     * cleared separately.
     */
    private View tvPayView;
    private View leftLLView;

    @UiThread
    public CashPledgeActivity_ViewBinding(CashPledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashPledgeActivity_ViewBinding(final CashPledgeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.act_cashpledge_tv_state, "field 'tvState'", TextView.class);
        // Each required lookup throws when the id is missing from the layout, and the description
        // string names the field or method in that error.
        view = Utils.findRequiredView(source, R.id.act_cashpledge_tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.act_cashpledge_tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so one press reaches onViewClicked once.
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
        CashPledgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvState = null;
        target.tvPay = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
        leftLLView.setOnClickListener(null);
        leftLLView = null;
    }
}
