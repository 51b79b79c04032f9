/*
 * Connects a BankNameAllAdapter view holder to its row view: the constructor finds the bank_name
 * TextView in the source view and stores it in the holder's bankName, and unbind clears that field
 * again.
 */
package com.selnetix.community.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class DialogFactory$BankNameAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFactory.BankNameAllAdapter.ViewHolder target;

  @UiThread
  public DialogFactory$BankNameAllAdapter$ViewHolder_ViewBinding(DialogFactory.BankNameAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFactory.BankNameAllAdapter.ViewHolder target = this.target;
    // Once target has been nulled, a second unbind fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
  }
}
