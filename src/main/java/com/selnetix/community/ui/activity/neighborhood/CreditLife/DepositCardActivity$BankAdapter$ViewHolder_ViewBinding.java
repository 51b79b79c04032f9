/*
 * Binds the three text views of one bank-list row holder by looking them up inside the row's view,
 * and clears them again on unbind. The constructor must run on the UI thread before the holder's
 * fields are read, and unbind empties the stored target first, so a second unbind throws instead
 * of clearing twice.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class DepositCardActivity$BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepositCardActivity.BankAdapter.ViewHolder target;

  @UiThread
  public DepositCardActivity$BankAdapter$ViewHolder_ViewBinding(DepositCardActivity.BankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, so the row layout must contain
    // all three ids.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositCardActivity.BankAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once; the binding cannot be reused after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNum = null;
  }
}
