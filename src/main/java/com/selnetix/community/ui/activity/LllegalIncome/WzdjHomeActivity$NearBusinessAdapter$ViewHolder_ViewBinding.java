/*
 * Connects one nearby-business row's holder to the views of its inflated row. The constructor
 * looks up four required views by id and stores them in the holder's fields, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor reaches this class, so this binding
 * runs each time a row view is first inflated.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WzdjHomeActivity$NearBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WzdjHomeActivity.NearBusinessAdapter.ViewHolder target;

  @UiThread
  public WzdjHomeActivity$NearBusinessAdapter$ViewHolder_ViewBinding(
      WzdjHomeActivity.NearBusinessAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBusinessIcon = Utils.findRequiredViewAsType(source, R.id.iv_business_icon, "field 'ivBusinessIcon'", CircleImageView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvHzsj = Utils.findRequiredViewAsType(source, R.id.tv_hzsj, "field 'tvHzsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzdjHomeActivity.NearBusinessAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessIcon = null;
    target.tvBusinessName = null;
    target.tvCarNum = null;
    target.tvHzsj = null;
  }
}
