/*
 * Connects MineWalletActivity's view fields to views found by id and sends clicks on the listed
 * views to onViewClicked; unbind reverses both steps. The constructor finds each id with the
 * required-view helpers, which throw when an id is absent or the view has the wrong type. Each
 * clickable view gets a DebouncingOnClickListener and is also kept in its own private field.
 * unbind uses those fields to detach the listeners, and uses target both as the object to clear
 * and as a flag against a second unbind.
 */
package com.selnetix.community.ui.activity.personalcenter;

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
import com.yalantis.phoenix.PullToRefreshView;

public class MineWalletActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind checks it to detect a repeated call.
     */
    private MineWalletActivity target;

    /**
     * These fields hold the views that received click listeners, kept only so unbind can remove
     * those listeners.
     */
    private View leftLLClick;
    private View rightLLClick;
    private View tvBalanceClick;
    private View tvBalanceGoldClick;
    private View tvRechangeClick;
    private View tvWithdrawalClick;
    private View tvTransferClick;
    private View tvPointClick;
    private View tvBankClick;
    private View tvVipClick;
    private View tvBtClick;
    private View carFinancialClick;
    private View tvBillClick;

    @UiThread
    public MineWalletActivity_ViewBinding(MineWalletActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // is found. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        View view;
        // The description string appears in the exception message if the id cannot be found or
        // cast.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLClick = view;
        // Every listener forwards the clicked view to onViewClicked, which picks the action from
        // the view's id. The debouncing base class ignores a tap that comes right after another
        // tap that is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        tvBalanceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance_gold, "field 'tvBalanceGold' and method 'onViewClicked'");
        target.tvBalanceGold = Utils.castView(view, R.id.tv_balance_gold, "field 'tvBalanceGold'", TextView.class);
        tvBalanceGoldClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rechange, "field 'tvRechange' and method 'onViewClicked'");
        target.tvRechange = Utils.castView(view, R.id.tv_rechange, "field 'tvRechange'", TextView.class);
        tvRechangeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
        target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
        tvWithdrawalClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line1, view1 and view3 are typed as plain View, so they are looked up without a cast.
        target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
        // The field tvBill is given the view with id tv_transfer, so clicks on it reach the
        // tv_transfer case, which opens the transfer screen.
        view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvBill' and method 'onViewClicked'");
        target.tvBill = Utils.castView(view, R.id.tv_transfer, "field 'tvBill'", TextView.class);
        tvTransferClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
        target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
        tvPointClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        tvBankClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
        target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
        tvVipClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        view = Utils.findRequiredView(source, R.id.tv_bt, "field 'tvBt' and method 'onViewClicked'");
        target.tvBt = Utils.castView(view, R.id.tv_bt, "field 'tvBt'", TextView.class);
        tvBtClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'llBottom1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.car_financial, "field 'carFinancial' and method 'onViewClicked'");
        target.carFinancial = Utils.castView(view, R.id.car_financial, "field 'carFinancial'", TextView.class);
        carFinancialClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_bill has no field on the activity; the view is only found, given a listener and kept
        // in tvBillClick so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
        tvBillClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Overrides must call super so that the fields and listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineWalletActivity target = this.target;
        // A second call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a later call fails the check above even though the fields
        // are nulled afterwards.
        this.target = null;

        // Nulls every bound field on the activity. Activity code that touches these views after
        // unbind will find null.
        target.ivLeft = null;
        target.mPullToRefresh = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.tv1 = null;
        target.tvBalance = null;
        target.tv2 = null;
        target.tvBalanceGold = null;
        target.tvRechange = null;
        target.tvWithdrawal = null;
        target.line1 = null;
        target.tvBill = null;
        target.view1 = null;
        target.tvPoint = null;
        target.tvBank = null;
        target.tvVip = null;
        target.llCenter = null;
        target.view3 = null;
        target.tvBt = null;
        target.llBottom1 = null;
        target.carFinancial = null;

        // Detaching each listener drops the anonymous listeners, which hold a reference to the
        // activity, from views that may outlive this binding.
        leftLLClick.setOnClickListener(null);
        leftLLClick = null;
        rightLLClick.setOnClickListener(null);
        rightLLClick = null;
        tvBalanceClick.setOnClickListener(null);
        tvBalanceClick = null;
        tvBalanceGoldClick.setOnClickListener(null);
        tvBalanceGoldClick = null;
        tvRechangeClick.setOnClickListener(null);
        tvRechangeClick = null;
        tvWithdrawalClick.setOnClickListener(null);
        tvWithdrawalClick = null;
        tvTransferClick.setOnClickListener(null);
        tvTransferClick = null;
        tvPointClick.setOnClickListener(null);
        tvPointClick = null;
        tvBankClick.setOnClickListener(null);
        tvBankClick = null;
        tvVipClick.setOnClickListener(null);
        tvVipClick = null;
        tvBtClick.setOnClickListener(null);
        tvBtClick = null;
        carFinancialClick.setOnClickListener(null);
        carFinancialClick = null;
        tvBillClick.setOnClickListener(null);
        tvBillClick = null;
    }
}
