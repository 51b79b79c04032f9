/*
 * Fills the single text field of a DayAdapter row holder from the inflated row view and clears it
 * again in unbind; the ViewHolder constructor starts this binding through ButterKnife.bind.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class CreateRepaymentPlanDayActivity$DayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateRepaymentPlanDayActivity.DayAdapter.ViewHolder target;

  @UiThread
  public CreateRepaymentPlanDayActivity$DayAdapter$ViewHolder_ViewBinding(CreateRepaymentPlanDayActivity.DayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view there is not a TextView.
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRepaymentPlanDayActivity.DayAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNum = null;
  }
}
