/*
 * Connects one list row's view holder to the views inside that row, and later releases them. The
 * constructor looks up each required view by id in the given row view, checks its class and stores
 * it in the matching holder field. unbind takes the holder back, clears its own reference and sets
 * every one of those fields to null. A binding is used once: after unbind, a second unbind throws.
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

public class SqRightListActivity$shopstAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SqRightListActivity.shopstAdapter.ViewHolder target;

  @UiThread
  public SqRightListActivity$shopstAdapter$ViewHolder_ViewBinding(
      SqRightListActivity.shopstAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from the row or the view is not of the given
    // class, and the message names the field. A row layout missing any of these thirteen views
    // cannot be bound at all.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
    target.llStoreLogo = Utils.findRequiredViewAsType(source, R.id.ll_store_logo, "field 'llStoreLogo'", RelativeLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.tvStoreLogin = Utils.findRequiredViewAsType(source, R.id.tv_store_login, "field 'tvStoreLogin'", TextView.class);
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tv_store_des, "field 'tvStoreDes'", TextView.class);
    target.ivStoreProLetfImage = Utils.findRequiredViewAsType(source, R.id.iv_store_pro_letf_image, "field 'ivStoreProLetfImage'", RoundedImageView.class);
    target.tvStoreProLetfPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_pro_letf_price, "field 'tvStoreProLetfPrice'", TextView.class);
    target.ivStoreProCenterImage = Utils.findRequiredViewAsType(source, R.id.iv_store_pro_center_image, "field 'ivStoreProCenterImage'", RoundedImageView.class);
    target.tvStoreProCenterPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_pro_center_price, "field 'tvStoreProCenterPrice'", TextView.class);
    target.ivStoreProRightImage = Utils.findRequiredViewAsType(source, R.id.iv_store_pro_right_image, "field 'ivStoreProRightImage'", RoundedImageView.class);
    target.tvStoreProRightPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_pro_right_price, "field 'tvStoreProRightPrice'", TextView.class);
    target.llimage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llimage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqRightListActivity.shopstAdapter.ViewHolder target = this.target;
    // Reading the field into a local first lets the null check and the clearing act on one value.
    // A second call finds null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreLogo = null;
    target.llStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreLocation = null;
    target.tvStoreLogin = null;
    target.tvStoreDes = null;
    target.ivStoreProLetfImage = null;
    target.tvStoreProLetfPrice = null;
    target.ivStoreProCenterImage = null;
    target.tvStoreProCenterPrice = null;
    target.ivStoreProRightImage = null;
    target.tvStoreProRightPrice = null;
    target.llimage = null;
  }
}
