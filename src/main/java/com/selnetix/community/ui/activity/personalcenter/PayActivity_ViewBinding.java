/*
 * Connects PayActivity's view fields to the views in a layout and routes clicks on left_LL and
 * right_LL to onViewClicked. The constructor must run once the layout holding every listed id
 * exists, since each lookup is required. unbind reverses the binding by nulling the fields and
 * listeners, and it can succeed only once per binding.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Keeps the two clickable views so that unbind can detach their listeners. target also acts as the
 * still-bound flag.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private View leftLLView;
    private PayActivity target;
    private View rightLLView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source, and the AsType variants also
     * check the class. A layout change that drops or retypes a view therefore fails here rather
     * than later.
     */
    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The message names both the field and the method because this view feeds both. The view
        // is cast separately and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        this.leftLLView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the back area calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view2, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        this.rightLLView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPerpaidCard = Utils.findRequiredViewAsType(source, R.id.tv_perpaid_card, "field 'tvPerpaidCard'", TextView.class);
        target.perpaidLl = Utils.findRequiredViewAsType(source, R.id.perpaid_ll, "field 'perpaidLl'", LinearLayout.class);
        target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        target.banknumList = Utils.findRequiredViewAsType(source, R.id.banknum_list, "field 'banknumList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call hits the check above.
        this.target = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.tvNum = null;
        target.tvType = null;
        target.tvPerpaidCard = null;
        target.perpaidLl = null;
        target.tvTs = null;
        target.btnRecharge = null;
        target.banknumList = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        this.leftLLView.setOnClickListener(null);
        this.leftLLView = null;
        this.rightLLView.setOnClickListener(null);
        this.rightLLView = null;
    }
}
