/*
 * Copies the five views of a GWCSXAdapter.SXViewHolder row into the holder's fields and clears
 * them again. The constructor looks each view up by id under source and casts it to the field's
 * declared type. unbind first drops the stored holder, so a second call throws, and then nulls
 * every field.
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

public class GwcActivity$GWCSXAdapter$SXViewHolder_ViewBinding implements Unbinder {
  private GwcActivity.GWCSXAdapter.SXViewHolder target;

  @UiThread
  public GwcActivity$GWCSXAdapter$SXViewHolder_ViewBinding(GwcActivity.GWCSXAdapter.SXViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold a TextView at iv_pro_select to match the holder field; a missing id
    // or another view class makes this lookup fail.
    target.ivProSelect = Utils.findRequiredViewAsType(source, R.id.iv_pro_select, "field 'ivProSelect'", TextView.class);
    target.ivProImage = Utils.findRequiredViewAsType(source, R.id.iv_pro_image, "field 'ivProImage'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvColorType = Utils.findRequiredViewAsType(source, R.id.tv_color_type, "field 'tvColorType'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwcActivity.GWCSXAdapter.SXViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProSelect = null;
    target.ivProImage = null;
    target.tvProName = null;
    target.tvColorType = null;
    target.tvProPrice = null;
  }
}
