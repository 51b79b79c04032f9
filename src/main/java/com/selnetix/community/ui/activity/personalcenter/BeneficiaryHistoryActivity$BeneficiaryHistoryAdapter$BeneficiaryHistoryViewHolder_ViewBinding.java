/*
 * Binds the name and phone text views of one beneficiary history row from that row's root view,
 * and clears them again on unbind. The row has no click bindings here, so unbind only nulls the
 * two fields and throws if it is called twice.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class BeneficiaryHistoryActivity$BeneficiaryHistoryAdapter$BeneficiaryHistoryViewHolder_ViewBinding implements Unbinder {
  private BeneficiaryHistoryActivity.BeneficiaryHistoryAdapter.BeneficiaryHistoryViewHolder target;

  @UiThread
  public BeneficiaryHistoryActivity$BeneficiaryHistoryAdapter$BeneficiaryHistoryViewHolder_ViewBinding(BeneficiaryHistoryActivity.BeneficiaryHistoryAdapter.BeneficiaryHistoryViewHolder target,
      View source) {
    this.target = target;

    // The lookups search only the given row view, so each recycled holder gets its own pair of
    // TextViews.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneficiaryHistoryActivity.BeneficiaryHistoryAdapter.BeneficiaryHistoryViewHolder target = this.target;
    // A null target means unbind already ran, so the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.phoneNumber = null;
  }
}
