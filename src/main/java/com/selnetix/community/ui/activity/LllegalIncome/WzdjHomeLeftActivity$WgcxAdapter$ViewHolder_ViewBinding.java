/*
 * Connects the six child views of one inflated list row to the row holder's fields, and later
 * disconnects them. The constructor looks up each view by id inside the given row view and assigns
 * it to the matching field. Unbind clears the stored holder first and then nulls every field, so a
 * second unbind throws instead of silently running again.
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

public class WzdjHomeLeftActivity$WgcxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WzdjHomeLeftActivity.WgcxAdapter.ViewHolder target;

  @UiThread
  public WzdjHomeLeftActivity$WgcxAdapter$ViewHolder_ViewBinding(WzdjHomeLeftActivity.WgcxAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivBusinessIcon = Utils.findRequiredViewAsType(source, R.id.iv_business_icon, "field 'ivBusinessIcon'", CircleImageView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.tvCarKf = Utils.findRequiredViewAsType(source, R.id.tv_car_kf, "field 'tvCarKf'", TextView.class);
    target.tvCarFk = Utils.findRequiredViewAsType(source, R.id.tv_car_fk, "field 'tvCarFk'", TextView.class);
    target.tvHzsj = Utils.findRequiredViewAsType(source, R.id.tv_hzsj, "field 'tvHzsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzdjHomeLeftActivity.WgcxAdapter.ViewHolder target = this.target;
    // Target is null only after an earlier unbind, so this guard limits each binding to one
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessIcon = null;
    target.tvBusinessName = null;
    target.tvCarAddress = null;
    target.tvCarKf = null;
    target.tvCarFk = null;
    target.tvHzsj = null;
  }
}
