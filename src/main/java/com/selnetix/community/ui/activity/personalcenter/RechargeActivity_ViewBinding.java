/*
 * Connects a RechargeActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's matching field, and sends clicks on the two title-bar containers to
 * the activity's onViewClicked. The two clicked views are also kept here so that unbind can detach
 * their listeners later. unbind clears every field the constructor set, plus its own target
 * reference. It is therefore valid only once per binding, and a second call throws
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private RechargeActivity target;
    /**
     * Held only so unbind can remove the click listener from the left container; the activity's
     * own leftLL field is nulled separately.
     */
    private View leftClickView;
    private View rightClickView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target){
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source){
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is not found under source or the view
        // is of another class; the quoted text names the field in that error.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The left container is fetched untyped first because the same view is both a field and a
        // click source; castView then checks that it is a LinearLayout.
        View left_LL = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(left_LL, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftClickView = left_LL;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once rather than twice.
        left_LL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view so one shared handler can tell left from right by its
                // id.
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Same pattern as the left container; both containers report to onViewClicked.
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
        target.tvPerpaidCard = Utils.findRequiredViewAsType(source, R.id.tv_perpaid_card, "field 'tvPerpaidCard'", TextView.class);
        target.perpaidLl = Utils.findRequiredViewAsType(source, R.id.perpaid_ll, "field 'perpaidLl'", LinearLayout.class);
        // Although the field is named like a TextView, it is bound as an EditText, so the view
        // with this id in the layout must be an EditText for the type check to pass.
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", EditText.class);
        target.ivBanknum = Utils.findRequiredViewAsType(source, R.id.iv_banknum, "field 'ivBanknum'", ImageView.class);
        target.bankLl = Utils.findRequiredViewAsType(source, R.id.bank_ll, "field 'bankLl'", LinearLayout.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.listviewBanknum = Utils.findRequiredViewAsType(source, R.id.listview_banknum, "field 'listviewBanknum'", ListView.class);
    }

    /**
     * Drops the references between the binding, the activity and its views so they no longer hold
     * one another.
     */
    @Override
    @CallSuper
    public void unbind(){
        RechargeActivity rechargeActivity = this.target;
        // target doubles as the "still bound" flag: null here means unbind already ran.
        if(rechargeActivity == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            // Cleared before anything else, so a second unbind is rejected even if a later step
            // here throws.
            this.target = null;
            rechargeActivity.ivLeft = null;
            rechargeActivity.tvLeft = null;
            rechargeActivity.leftLL = null;
            rechargeActivity.tvTitle = null;
            rechargeActivity.ivRight = null;
            rechargeActivity.tvRight = null;
            rechargeActivity.rightLL = null;
            rechargeActivity.rlTitle = null;
            rechargeActivity.edNum = null;
            rechargeActivity.tvType = null;
            rechargeActivity.tvPerpaidCard = null;
            rechargeActivity.perpaidLl = null;
            rechargeActivity.tvBankCard = null;
            rechargeActivity.ivBanknum = null;
            rechargeActivity.bankLl = null;
            rechargeActivity.btnRecharge = null;
            rechargeActivity.tvTs = null;
            rechargeActivity.ivCode = null;
            rechargeActivity.listviewBanknum = null;
            // The listeners are removed, not just the view references, because each anonymous
            // listener holds the target activity and would keep it reachable through the view.
            this.leftClickView.setOnClickListener(null);
            this.leftClickView = null;
            this.rightClickView.setOnClickListener(null);
            this.rightClickView = null;
        }
    }
}
