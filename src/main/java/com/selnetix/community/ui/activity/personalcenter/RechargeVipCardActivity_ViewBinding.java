/*
 * Connects a RechargeVipCardActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's matching field, and routes clicks on the two title-bar
 * containers to onViewClicked through debouncing listeners. unbind later clears those fields,
 * detaches both listeners and nulls target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class RechargeVipCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a repeated unbind is detected.
     */
    private RechargeVipCardActivity target;
    /**
     * The click views are kept only so unbind can remove their listeners.
     */
    private View leftClickView;
    private View rightClickView;

    @UiThread
    public RechargeVipCardActivity_ViewBinding(RechargeVipCardActivity target){
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeVipCardActivity_ViewBinding(final RechargeVipCardActivity target, View source){
        this.target = target;
        // Each lookup throws if the id is absent or the view has another class; the quoted text
        // names the field in that error.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Fetched untyped first because the view is both a field and a click source; castView then
        // checks that it is a LinearLayout.
        View left_LL = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(left_LL, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftClickView = left_LL;
        // Rapid repeat taps are ignored, so onViewClicked runs once per quick double tap.
        left_LL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Same as the left container; the activity tells the two apart by view id.
        View right_LL = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(right_LL, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightClickView = right_LL;
        right_LL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        // target doubles as the "still bound" flag.
        RechargeVipCardActivity rechargeVipCardActivity = this.target;
        if(rechargeVipCardActivity == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            // Cleared first, so a second unbind is rejected even if a later step throws.
            this.target = null;
            rechargeVipCardActivity.ivLeft = null;
            rechargeVipCardActivity.tvLeft = null;
            rechargeVipCardActivity.leftLL = null;
            rechargeVipCardActivity.tvTitle = null;
            rechargeVipCardActivity.ivRight = null;
            rechargeVipCardActivity.tvRight = null;
            rechargeVipCardActivity.rightLL = null;
            rechargeVipCardActivity.rlTitle = null;
            rechargeVipCardActivity.edNum = null;
            rechargeVipCardActivity.tvType = null;
            rechargeVipCardActivity.btnRecharge = null;
            // The anonymous listeners hold the target activity, so they are removed to stop the
            // views keeping it reachable.
            this.leftClickView.setOnClickListener(null);
            this.leftClickView = null;
            this.rightClickView.setOnClickListener(null);
            this.rightClickView = null;
        }
    }
}
