/*
 * Connects RamGatheringActivity's view fields to views found by id under a root view, and sends
 * clicks on left_LL and right_LL to its onViewClicked. unbind reverses all of this once: it clears
 * the fields and detaches the two listeners.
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

public class RamGatheringActivity_ViewBinding implements Unbinder {
    private RamGatheringActivity target;

    private View leftLLView;
    private View rightLLView;


    /**
     * The decor view is used as the root, so the activity's content must already be set before
     * this constructor runs.
     */
    @UiThread
    public RamGatheringActivity_ViewBinding(RamGatheringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RamGatheringActivity_ViewBinding(final RamGatheringActivity target, View source) {
        this.target = target;


        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The view is found once, cast for the field and also kept in leftLLView, so unbind can
        // later remove its listener.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // Through DebouncingOnClickListener, rapid repeated clicks do not each reach
        // onViewClicked.
        leftLLView.setOnClickListener(new DebouncingOnClickListener() {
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
        rightLLView = view;
        rightLLView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    }

    /**
     * target is cleared first, so a second call throws instead of clearing the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RamGatheringActivity target = this.target;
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
        target.edNum = null;
        target.btnRecharge = null;
        target.tvTs = null;
        target.ivCode = null;

        // The listeners are removed because each one keeps a reference to the activity.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
