/*
 * Binds the seven views of one room row to the fields of the adapter's row holder. Each view is
 * looked up by id inside the row's root view, and unbind clears the fields again. The constructor
 * runs once per inflated row, and unbind may run only once after it.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class ShortRentListActivity$LiftRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortRentListActivity.LiftRoomAdapter.ViewHolder target;

  @UiThread
  public ShortRentListActivity$LiftRoomAdapter$ViewHolder_ViewBinding(
      ShortRentListActivity.LiftRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, throws an exception whose
    // message carries the quoted field name.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortRentListActivity.LiftRoomAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already set to null and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.delete = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvStates = null;
    target.tvJl = null;
  }
}
