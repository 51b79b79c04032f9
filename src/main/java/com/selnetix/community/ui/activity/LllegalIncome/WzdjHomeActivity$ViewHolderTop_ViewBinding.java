/*
 * Connects the list header's holder to the views of the header layout. Each of its seventeen
 * fields gets the view with the matching id, cast to its declared type, and unbind sets them all
 * back to null. It runs when the header holder is built through ButterKnife.bind. The activity's
 * click handlers and its vehicle display both read the fields it fills.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class WzdjHomeActivity$ViewHolderTop_ViewBinding implements Unbinder {
  private WzdjHomeActivity.ViewHolderTop target;

  @UiThread
  public WzdjHomeActivity$ViewHolderTop_ViewBinding(WzdjHomeActivity.ViewHolderTop target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.tvAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_info, "field 'tvAddInfo'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.llCarNum = Utils.findRequiredViewAsType(source, R.id.ll_car_num, "field 'llCarNum'", LinearLayout.class);
    target.tvCwzNum = Utils.findRequiredViewAsType(source, R.id.tv_cwz_num, "field 'tvCwzNum'", TextView.class);
    target.llCwz = Utils.findRequiredViewAsType(source, R.id.ll_cwz, "field 'llCwz'", LinearLayout.class);
    target.tvNjNum = Utils.findRequiredViewAsType(source, R.id.tv_nj_num, "field 'tvNjNum'", TextView.class);
    target.llNj = Utils.findRequiredViewAsType(source, R.id.ll_nj, "field 'llNj'", LinearLayout.class);
    target.tvDdsNum = Utils.findRequiredViewAsType(source, R.id.tv_dds_num, "field 'tvDdsNum'", TextView.class);
    target.llDds = Utils.findRequiredViewAsType(source, R.id.ll_dds, "field 'llDds'", LinearLayout.class);
    // rl_car_info is bound as a LinearLayout, so the layout must declare a LinearLayout under that
    // id even though the name starts with rl.
    target.rlCarInfo = Utils.findRequiredViewAsType(source, R.id.rl_car_info, "field 'rlCarInfo'", LinearLayout.class);
    target.tvAddcar = Utils.findRequiredViewAsType(source, R.id.tv_addcar, "field 'tvAddcar'", TextView.class);
    target.tvJrck = Utils.findRequiredViewAsType(source, R.id.tv_jrck, "field 'tvJrck'", TextView.class);
    target.llYeZf = Utils.findRequiredViewAsType(source, R.id.ll_ye_zf, "field 'llYeZf'", LinearLayout.class);
    target.llWzcx = Utils.findRequiredViewAsType(source, R.id.ll_wzcx, "field 'llWzcx'", LinearLayout.class);
    target.llWgdj = Utils.findRequiredViewAsType(source, R.id.ll_wgdj, "field 'llWgdj'", LinearLayout.class);
    target.llDddt = Utils.findRequiredViewAsType(source, R.id.ll_dddt, "field 'llDddt'", LinearLayout.class);
    target.tvGd = Utils.findRequiredViewAsType(source, R.id.tv_gd, "field 'tvGd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzdjHomeActivity.ViewHolderTop target = this.target;
    // This guards against a second unbind. The holder reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the header views be released even while the holder itself is still
    // referenced.
    target.tvAddInfo = null;
    target.tvCarNum = null;
    target.llCarNum = null;
    target.tvCwzNum = null;
    target.llCwz = null;
    target.tvNjNum = null;
    target.llNj = null;
    target.tvDdsNum = null;
    target.llDds = null;
    target.rlCarInfo = null;
    target.tvAddcar = null;
    target.tvJrck = null;
    target.llYeZf = null;
    target.llWzcx = null;
    target.llWgdj = null;
    target.llDddt = null;
    target.tvGd = null;
  }
}
