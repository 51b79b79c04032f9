/*
 * Ties a CarTypeAdapter view holder to its row: the constructor finds the bank_name TextView and
 * the iv_logo CircleImageView under source and stores them in bankName and ivLogo, and unbind
 * clears both fields.
 */
package com.selnetix.community.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogFactory$CarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFactory.CarTypeAdapter.ViewHolder target;

  @UiThread
  public DialogFactory$CarTypeAdapter$ViewHolder_ViewBinding(DialogFactory.CarTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    // The quoted field description names the holder field when the required view cannot be found
    // or cast.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFactory.CarTypeAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.ivLogo = null;
  }
}
