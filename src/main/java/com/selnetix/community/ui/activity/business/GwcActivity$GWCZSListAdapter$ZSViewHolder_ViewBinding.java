/*
 * Fills the nine view fields of a GWCZSListAdapter.ZSViewHolder, one product row with its select
 * icon, image, name, spec text, price and the tvJian, tvNum and tvJia controls, and clears them on
 * unbind. Lookups go by id under source with a cast to each field's type, so a missing id or a
 * wrong class makes the constructor fail.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class GwcActivity$GWCZSListAdapter$ZSViewHolder_ViewBinding implements Unbinder {
  private GwcActivity.GWCZSListAdapter.ZSViewHolder target;

  @UiThread
  public GwcActivity$GWCZSListAdapter$ZSViewHolder_ViewBinding(
      GwcActivity.GWCZSListAdapter.ZSViewHolder target, View source) {
    this.target = target;

    target.iv_item_store_select = Utils.findRequiredViewAsType(source, R.id.iv_item_store_select, "field 'iv_item_store_select'", ImageView.class);
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvColorType = Utils.findRequiredViewAsType(source, R.id.tv_color_type, "field 'tvColorType'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    // rlNum is bound as a RelativeLayout, so the layout must use that class at rl_num.
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwcActivity.GWCZSListAdapter.ZSViewHolder target = this.target;
    // The holder reference is checked and cleared before any field is nulled, so unbind succeeds
    // once per binding and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_store_select = null;
    target.ivProImage = null;
    target.tvProName = null;
    target.tvColorType = null;
    target.tvProPrice = null;
    target.tvJian = null;
    target.tvNum = null;
    target.tvJia = null;
    target.rlNum = null;
  }
}
