/*
 * Fills the five row views of PlanAdapter.ViewHolder from an inflated item view and clears them
 * again on unbind, which is the binding ButterKnife.bind(this, view) uses for that holder.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class CreateRepaymentPlanActivity$PlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateRepaymentPlanActivity.PlanAdapter.ViewHolder target;

  @UiThread
  public CreateRepaymentPlanActivity$PlanAdapter$ViewHolder_ViewBinding(CreateRepaymentPlanActivity.PlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CreateRepaymentPlanActivity.PlanAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tvTime = null;
    target.tvStates = null;
    target.ll_item = null;
  }
}
