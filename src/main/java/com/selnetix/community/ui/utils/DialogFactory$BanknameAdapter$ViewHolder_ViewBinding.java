/*
 * Ties a BanknameAdapter view holder to its row: the constructor looks up the bank_name TextView
 * under source and stores it in bankName, and unbind sets that field back to null.
 */
package com.selnetix.community.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class DialogFactory$BanknameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFactory.BanknameAdapter.ViewHolder target;

  @UiThread
  public DialogFactory$BanknameAdapter$ViewHolder_ViewBinding(DialogFactory.BanknameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFactory.BanknameAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
  }
}
