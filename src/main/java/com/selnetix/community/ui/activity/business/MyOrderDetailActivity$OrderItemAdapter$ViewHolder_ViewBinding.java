/*
 * Binds and releases the five product-row views of MyOrderDetailActivity's order-item list holder.
 * The constructor looks up each required view in the row and assigns it to the holder's fields,
 * and unbind later nulls them again.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MyOrderDetailActivity$OrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderDetailActivity.OrderItemAdapter.ViewHolder target;

  @UiThread
  public MyOrderDetailActivity$OrderItemAdapter$ViewHolder_ViewBinding(MyOrderDetailActivity.OrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has the wrong
    // type, using the quoted field description in the message.
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvColorType = Utils.findRequiredViewAsType(source, R.id.tv_color_type, "field 'tvColorType'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity.OrderItemAdapter.ViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind fail loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProImage = null;
    target.tvProName = null;
    target.tvColorType = null;
    target.tvProPrice = null;
    target.tvProNum = null;
  }
}
