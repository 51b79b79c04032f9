/*
 * Fills a product row holder's five views from one inflated row, and clears them again on unbind.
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

public class SearchPrductListActivity$goodstAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder that receives the views; cleared first in unbind so that a second unbind can be
   * detected.
   */
  private SearchPrductListActivity.goodstAdapter.ViewHolder target;

  @UiThread
  public SearchPrductListActivity$goodstAdapter$ViewHolder_ViewBinding(SearchPrductListActivity.goodstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id, so a constructed binding never leaves
    // these holder fields null.
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProLocation = Utils.findRequiredViewAsType(source, R.id.tv_pro_location, "field 'tvProLocation'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tv_pro_des = Utils.findRequiredViewAsType(source, R.id.tv_pro_des, "field 'tv_pro_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPrductListActivity.goodstAdapter.ViewHolder target = this.target;
    // Throws if unbind has already run, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProImage = null;
    target.tvProName = null;
    target.tvProLocation = null;
    target.tvProPrice = null;
    target.tv_pro_des = null;
  }
}
