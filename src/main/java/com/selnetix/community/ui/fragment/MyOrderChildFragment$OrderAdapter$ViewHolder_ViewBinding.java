/*
 * Looks up each view of an order row by resource id and stores it, cast to the expected type, in
 * the matching field of the row's holder. findRequiredViewAsType fails when a view is missing, and
 * it uses the quoted field name to say which one. unbind nulls every field again and detaches this
 * object from its holder.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyOrderChildFragment$OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It marks that the bindings have been cleared.
   */
  private MyOrderChildFragment.OrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderChildFragment$OrderAdapter$ViewHolder_ViewBinding(
      MyOrderChildFragment.OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderStates = Utils.findRequiredViewAsType(source, R.id.tv_order_states, "field 'tvOrderStates'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", MyListView.class);
    target.tvAllPro = Utils.findRequiredViewAsType(source, R.id.tv_all_pro, "field 'tvAllPro'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvCkwl = Utils.findRequiredViewAsType(source, R.id.tv_ckwl, "field 'tvCkwl'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildFragment.OrderAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detached before the fields are cleared, so a failure part way through still counts as
    // unbound.
    this.target = null;

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvOrderStates = null;
    target.llCenter = null;
    target.tvAllPro = null;
    target.tvAllNum = null;
    target.tvCkwl = null;
    target.tvEnter = null;
  }
}
