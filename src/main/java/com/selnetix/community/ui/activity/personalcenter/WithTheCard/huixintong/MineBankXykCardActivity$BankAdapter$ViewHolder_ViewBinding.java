/*
 * Binds the three text views of one bank-card list row onto a ViewHolder by resource id, failing
 * when the holder is built if any view is missing or has the wrong type. unbind clears them again.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MineBankXykCardActivity$BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineBankXykCardActivity.BankAdapter.ViewHolder target;

  @UiThread
  public MineBankXykCardActivity$BankAdapter$ViewHolder_ViewBinding(
      MineBankXykCardActivity.BankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBankXykCardActivity.BankAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target. The local copy lets the
    // row fields still be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNum = null;
  }
}
