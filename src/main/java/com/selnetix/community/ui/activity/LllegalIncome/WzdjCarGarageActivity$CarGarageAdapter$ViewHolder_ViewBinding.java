/*
 * Fills a list-row holder's checkbox, car image and plate text fields from views found under the
 * row's root view; unbind nulls them again and throws if it is called a second time.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class WzdjCarGarageActivity$CarGarageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WzdjCarGarageActivity.CarGarageAdapter.ViewHolder target;

  @UiThread
  public WzdjCarGarageActivity$CarGarageAdapter$ViewHolder_ViewBinding(
      WzdjCarGarageActivity.CarGarageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so a
    // bound holder has no null field.
    target.cbClxz = Utils.findRequiredViewAsType(source, R.id.cb_clxz, "field 'cbClxz'", CheckBox.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzdjCarGarageActivity.CarGarageAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag and is null only after unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbClxz = null;
    target.ivCarIcon = null;
    target.tvCarNum = null;
  }
}
