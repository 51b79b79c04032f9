/*
 * Binds RedHbdaiTxActivity's annotated fields to views from its layout and routes clicks on eight
 * of them to the activity's onViewClicked. The constructor looks up each view by id under a source
 * view, casts it, stores it on the activity, and for clickable views installs a debouncing
 * listener. The clickable views are also kept here so unbind can remove their listeners; unbind
 * clears the activity's fields and may run only once.
 */
package com.selnetix.community.ui.activity.redpackage;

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

public class RedHbdaiTxActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is what makes a second unbind
     * throw.
     */
    private RedHbdaiTxActivity target;

    /**
     * Kept only so unbind can detach the listeners after the activity's own fields are cleared.
     */
    private View alipayView;
    private View wechatPayView;
    private View leftLLView;
    private View rightLLView;
    private View tv1YuanView;
    private View tv10YuanView;
    private View tv100YuanView;
    private View redTxView;

    /**
     * Searches the window's decor view, so it must be called after the content view is set;
     * otherwise the required lookups fail.
     */
    @UiThread
    public RedHbdaiTxActivity_ViewBinding(RedHbdaiTxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
     * type, and the description text names the field or method in that error.
     */
    @UiThread
    public RedHbdaiTxActivity_ViewBinding(final RedHbdaiTxActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        View alipay = Utils.findRequiredView(source, R.id.alipay, "field 'mAlipay' and method 'onViewClicked'");
        target.mAlipay = Utils.castView(alipay, R.id.alipay, "field 'mAlipay'", LinearLayout.class);
        alipayView = alipay;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // re-enabled, then passes the view on so onViewClicked can switch on its id.
        alipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View wechatPay = Utils.findRequiredView(source, R.id.wechat_pay, "field 'mWechatPay' and method 'onViewClicked'");
        target.mWechatPay = Utils.castView(wechatPay, R.id.wechat_pay, "field 'mWechatPay'", LinearLayout.class);
        wechatPayView = wechatPay;
        wechatPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mWithdrawInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_info, "field 'mWithdrawInfo'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        View leftLL = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(leftLL, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = leftLL;
        leftLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Forwarded like the others, but the activity's switch has no case for right_LL, so the
        // click has no effect there.
        View rightLL = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(rightLL, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = rightLL;
        rightLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        View tv1Yuan = Utils.findRequiredView(source, R.id.tv_1_yuan, "field 'tv1Yuan' and method 'onViewClicked'");
        target.tv1Yuan = Utils.castView(tv1Yuan, R.id.tv_1_yuan, "field 'tv1Yuan'", TextView.class);
        tv1YuanView = tv1Yuan;
        tv1Yuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tv10Yuan = Utils.findRequiredView(source, R.id.tv_10_yuan, "field 'tv10Yuan' and method 'onViewClicked'");
        target.tv10Yuan = Utils.castView(tv10Yuan, R.id.tv_10_yuan, "field 'tv10Yuan'", TextView.class);
        tv10YuanView = tv10Yuan;
        tv10Yuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tv100Yuan = Utils.findRequiredView(source, R.id.tv_100_yuan, "field 'tv100Yuan' and method 'onViewClicked'");
        target.tv100Yuan = Utils.castView(tv100Yuan, R.id.tv_100_yuan, "field 'tv100Yuan'", TextView.class);
        tv100YuanView = tv100Yuan;
        tv100Yuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
        target.tvSrjeYuan = Utils.findRequiredViewAsType(source, R.id.tv_srje_yuan, "field 'tvSrjeYuan'", TextView.class);
        // The withdraw button; its click starts the authentication, draw-status and password chain
        // in the activity.
        View redTx = Utils.findRequiredView(source, R.id.red_tx, "field 'redTx' and method 'onViewClicked'");
        target.redTx = Utils.castView(redTx, R.id.red_tx, "field 'redTx'", TextView.class);
        redTxView = redTx;
        redTx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Nulls every bound field so the activity no longer holds view references, then detaches
     * listeners from the eight views held here; a second call throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        RedHbdaiTxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.mAlipay = null;
        target.mWechatPay = null;
        target.mWithdrawInfo = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.tv1Yuan = null;
        target.tv10Yuan = null;
        target.tv100Yuan = null;
        target.tvYuan = null;
        target.tvSrjeYuan = null;
        target.redTx = null;

        // These views are read from this class's own fields, since the activity's fields were
        // already nulled above.
        alipayView.setOnClickListener(null);
        alipayView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
        tv1YuanView.setOnClickListener(null);
        tv1YuanView = null;
        tv10YuanView.setOnClickListener(null);
        tv10YuanView = null;
        tv100YuanView.setOnClickListener(null);
        tv100YuanView = null;
        redTxView.setOnClickListener(null);
        redTxView = null;
    }
}
