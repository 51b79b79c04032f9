/*
 * Looks up the image, name and price views of one goods grid cell inside the inflated item layout
 * and stores them in the holder's fields, then sets them back to null in unbind. The constructor
 * fills the holder before it is used, and unbind may run only once.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SqLeftFragment$GoodstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SqLeftFragment.GoodstAdapter.ViewHolder target;

  @UiThread
  public SqLeftFragment$GoodstAdapter$ViewHolder_ViewBinding(SqLeftFragment.GoodstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivProImage'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftFragment.GoodstAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProImage = null;
    target.tvProName = null;
    target.tvProPrice = null;
  }
}
