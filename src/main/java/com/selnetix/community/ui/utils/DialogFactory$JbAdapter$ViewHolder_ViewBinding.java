/*
 * Ties a JbAdapter view holder to its row: the constructor finds the bank_name TextView under
 * source and stores it in bankName, and unbind sets that field back to null.
 */
package com.selnetix.community.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class DialogFactory$JbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFactory.JbAdapter.ViewHolder target;

  @UiThread
  public DialogFactory$JbAdapter$ViewHolder_ViewBinding(DialogFactory.JbAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFactory.JbAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
  }
}
