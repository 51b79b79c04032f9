/*
 * Binds the views of one order row in ConfirmActivity's product list: the constructor looks up
 * each required view in the inflated row and stores it in the holder's fields, and unbind clears
 * those fields again.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Unbinder for {@link ConfirmActivity.OrderAdapter.ViewHolder}.
 */
public class ConfirmActivity$OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private ConfirmActivity.OrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmActivity$OrderAdapter$ViewHolder_ViewBinding(ConfirmActivity.OrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the row layout
    // or the view has a different type. The quoted field name goes into the message, so a layout
    // change fails here at bind time instead of later.
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", RoundedImageView.class);
    // line1 is bound as a plain View, so it needs no type check.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    target.llProPrice = Utils.findRequiredViewAsType(source, R.id.ll_pro_price, "field 'llProPrice'", LinearLayout.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvColorType = Utils.findRequiredViewAsType(source, R.id.tv_color_type, "field 'tvColorType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmActivity.OrderAdapter.ViewHolder target = this.target;
    // Throws on a second call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. A later unbind then fails even if
    // clearing is cut short.
    this.target = null;

    // Nulling every view field lets the row views be garbage-collected while the holder object is
    // still reachable.
    target.ivProImage = null;
    target.line1 = null;
    target.llBz = null;
    target.llProPrice = null;
    target.rlNum = null;
    target.tvBz = null;
    target.tvColorType = null;
    target.tvNum = null;
    target.tvProName = null;
    target.tvProPrice = null;
  }
}
