/*
 * Binds the six views of one product line inside an order by resource id and stores each in the
 * holder's field with its expected type. A missing view makes findRequiredViewAsType fail, and the
 * quoted field name identifies it. unbind nulls each field and detaches this object.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MyOrderChildFragment$OrderAdapterItem$ViewHolderCenter_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  private MyOrderChildFragment.OrderAdapterItem.ViewHolderCenter target;

  @UiThread
  public MyOrderChildFragment$OrderAdapterItem$ViewHolderCenter_ViewBinding(
      MyOrderChildFragment.OrderAdapterItem.ViewHolderCenter target, View source) {
    this.target = target;

    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvColorType = Utils.findRequiredViewAsType(source, R.id.tv_color_type, "field 'tvColorType'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    // rl_all is the whole row. OrderAdapterItem hangs its click listener on it.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildFragment.OrderAdapterItem.ViewHolderCenter target = this.target;
    // Repeating unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProImage = null;
    target.tvProName = null;
    target.tvColorType = null;
    target.tvProPrice = null;
    target.tvProNum = null;
    target.rl_all = null;
  }
}
