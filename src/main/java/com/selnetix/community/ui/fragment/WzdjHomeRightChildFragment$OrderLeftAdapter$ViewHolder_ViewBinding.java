/*
 * Binds the seven views of one order row into an OrderLeftAdapter.ViewHolder and clears them again
 * on unbind. ButterKnife.bind(this, view) in the holder's constructor finds this class by the
 * holder's class name, so the holder's fields are filled before that constructor returns.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class WzdjHomeRightChildFragment$OrderLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WzdjHomeRightChildFragment.OrderLeftAdapter.ViewHolder target;

  @UiThread
  public WzdjHomeRightChildFragment$OrderLeftAdapter$ViewHolder_ViewBinding(
      WzdjHomeRightChildFragment.OrderLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.tvTimeSmall = Utils.findRequiredViewAsType(source, R.id.tv_time_small, "field 'tvTimeSmall'", TextView.class);
    target.tvDjdd = Utils.findRequiredViewAsType(source, R.id.tv_djdd, "field 'tvDjdd'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // cbSy is looked up as a TextView to match the holder's declared field type. A missing id, or
    // a view that is not a TextView, throws IllegalStateException naming the field.
    target.cbSy = Utils.findRequiredViewAsType(source, R.id.cb_sy, "field 'cbSy'", TextView.class);
    target.tvDzTime = Utils.findRequiredViewAsType(source, R.id.tv_dz_time, "field 'tvDzTime'", TextView.class);
    target.llJl = Utils.findRequiredViewAsType(source, R.id.ll_jl, "field 'llJl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzdjHomeRightChildFragment.OrderLeftAdapter.ViewHolder target = this.target;
    // Each holder can be unbound once; a second call throws because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDetail = null;
    target.tvTimeSmall = null;
    target.tvDjdd = null;
    target.tvDistance = null;
    target.cbSy = null;
    target.tvDzTime = null;
    target.llJl = null;
  }
}
