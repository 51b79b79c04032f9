/*
 * Looks up the two TextViews tv_sr and tv_zc in a given header view and stores them on the
 * holder's fields. unbind clears both fields and throws if it runs a second time.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class RedHbdaiMxActivity$ViewHolderHead_ViewBinding implements Unbinder {
  private RedHbdaiMxActivity.ViewHolderHead target;

  @UiThread
  public RedHbdaiMxActivity$ViewHolderHead_ViewBinding(RedHbdaiMxActivity.ViewHolderHead target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message
    // quotes the field name.
    target.tvSr = Utils.findRequiredViewAsType(source, R.id.tv_sr, "field 'tvSr'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedHbdaiMxActivity.ViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSr = null;
    target.tvZc = null;
  }
}
