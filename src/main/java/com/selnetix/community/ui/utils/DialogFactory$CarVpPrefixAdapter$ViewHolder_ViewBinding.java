/*
 * Ties a CarVpPrefixAdapter view holder to its row: the constructor finds the bank_name TextView
 * under source and stores it in bankName, and unbind clears that field again.
 */
package com.selnetix.community.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class DialogFactory$CarVpPrefixAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFactory.CarVpPrefixAdapter.ViewHolder target;

  @UiThread
  public DialogFactory$CarVpPrefixAdapter$ViewHolder_ViewBinding(DialogFactory.CarVpPrefixAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFactory.CarVpPrefixAdapter.ViewHolder target = this.target;
    // Calling unbind after the bindings are gone throws here, since target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
  }
}
