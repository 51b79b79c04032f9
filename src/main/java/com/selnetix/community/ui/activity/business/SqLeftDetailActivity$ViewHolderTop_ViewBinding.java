/*
 * Connects each field of the product header holder to its view in the inflated header layout, and
 * releases them all on unbind. ButterKnife.bind in ViewHolderTop's constructor creates one of
 * these for each holder, so the fields are filled as soon as the holder exists. unbind drops the
 * target before touching the fields, so any later call is rejected.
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

public class SqLeftDetailActivity$ViewHolderTop_ViewBinding implements Unbinder {
  private SqLeftDetailActivity.ViewHolderTop target;

  @UiThread
  public SqLeftDetailActivity$ViewHolderTop_ViewBinding(SqLeftDetailActivity.ViewHolderTop target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the layout
    // lacks the id or the view has another type, so the header layout must contain all fourteen
    // ids.
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", ImageView.class);
    target.ivSelete = Utils.findRequiredViewAsType(source, R.id.iv_selete, "field 'ivSelete'", ImageView.class);
    // line1 and line2 are taken as plain Views, so no type check applies to them.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", RelativeLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvProDes = Utils.findRequiredViewAsType(source, R.id.tv_pro_des, "field 'tvProDes'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProTopBuy = Utils.findRequiredViewAsType(source, R.id.tv_pro_top_buy, "field 'tvProTopBuy'", TextView.class);
    target.tvProYang = Utils.findRequiredViewAsType(source, R.id.tv_pro_yang, "field 'tvProYang'", TextView.class);
    target.tvSelete = Utils.findRequiredViewAsType(source, R.id.tv_selete, "field 'tvSelete'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftDetailActivity.ViewHolderTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind fails at the null check
    // instead of running the clearing again.
    this.target = null;

    // After this block the holder holds no reference to any header view.
    target.ivProImage = null;
    target.ivSelete = null;
    target.line1 = null;
    target.line2 = null;
    target.llPrice = null;
    target.llSelect = null;
    target.tvColor = null;
    target.tvProDes = null;
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvProTopBuy = null;
    target.tvProYang = null;
    target.tvSelete = null;
    target.tvType = null;
  }
}
