/*
 * Fills the nine view fields of a GWCZSAdapter.ZXViewHolder from an inflated store row and clears
 * them on unbind. Each lookup goes by id under source and casts to the field's type, so the row
 * layout must supply every id with a matching view class. unbind nulls the stored holder before
 * the fields, which makes a repeated call throw instead of running twice.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GwcActivity$GWCZSAdapter$ZXViewHolder_ViewBinding implements Unbinder {
  private GwcActivity.GWCZSAdapter.ZXViewHolder target;

  @UiThread
  public GwcActivity$GWCZSAdapter$ZXViewHolder_ViewBinding(
      GwcActivity.GWCZSAdapter.ZXViewHolder target, View source) {
    this.target = target;

    target.ivStoreSelect = Utils.findRequiredViewAsType(source, R.id.iv_store_select, "field 'ivStoreSelect'", ImageView.class);
    // ivStoreLogo is requested as RoundedImageView and listItemList as MyListView, so the layout
    // must use those classes, not a plain ImageView or ListView, at these ids.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.listItemList = Utils.findRequiredViewAsType(source, R.id.list_item_list, "field 'listItemList'", MyListView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvTopBuy = Utils.findRequiredViewAsType(source, R.id.tv_top_buy, "field 'tvTopBuy'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwcActivity.GWCZSAdapter.ZXViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the null check above catches any second call.
    this.target = null;

    target.ivStoreSelect = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvEdit = null;
    target.listItemList = null;
    target.tvProPrice = null;
    target.tvTopBuy = null;
    target.rlBottom = null;
    target.ll_top = null;
  }
}
