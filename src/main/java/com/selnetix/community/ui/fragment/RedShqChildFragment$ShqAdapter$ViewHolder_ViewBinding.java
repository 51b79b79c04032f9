/*
 * Binds every view field of the list-row holder to its view inside an inflated row, and clears
 * those fields again on unbind. The holder's constructor triggers this through ButterKnife.bind,
 * and the adapter then reads the fields each time it fills a row.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.GifMarkImageView;
import com.selnetix.community.ui.widget.MinSizeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedShqChildFragment$ShqAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private RedShqChildFragment.ShqAdapter.ViewHolder target;

  /**
   * Looks up each view by id under source, which is the inflated row. The quoted field name is
   * used only in the exception raised when an id is missing or the view has another type. A layout
   * that drops one of these ids therefore fails at bind time rather than later, when the adapter
   * touches the field.
   */
  @UiThread
  public RedShqChildFragment$ShqAdapter$ViewHolder_ViewBinding(RedShqChildFragment.ShqAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tvXf'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageSingle = Utils.findRequiredViewAsType(source, R.id.imageSingle, "field 'imageSingle'", MinSizeImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", GifMarkImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", GifMarkImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", GifMarkImageView.class);
    target.imagesLayout0 = Utils.findRequiredViewAsType(source, R.id.imagesLayout0, "field 'imagesLayout0'", LinearLayout.class);
    target.imagesLayout2 = Utils.findRequiredViewAsType(source, R.id.imagesLayout2, "field 'imagesLayout2'", LinearLayout.class);
    target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_2_1, "field 'iv21'", GifMarkImageView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv22'", GifMarkImageView.class);
    target.tvHbyxrs = Utils.findRequiredViewAsType(source, R.id.tv_hbyxrs, "field 'tvHbyxrs'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvgo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvgo'", TextView.class);
    target.llGoAddress = Utils.findRequiredViewAsType(source, R.id.ll_go_address, "field 'llGoAddress'", LinearLayout.class);
    target.tvLjFx = Utils.findRequiredViewAsType(source, R.id.tv_lj_fx, "field 'tvLjFx'", TextView.class);
    target.llFxLj = Utils.findRequiredViewAsType(source, R.id.ll_fx_lj, "field 'llFxLj'", LinearLayout.class);
    target.tvDp = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tvDp'", TextView.class);
    target.tvhbje = Utils.findRequiredViewAsType(source, R.id.tv_hbje, "field 'tvhbje'", TextView.class);
    target.llFxDp = Utils.findRequiredViewAsType(source, R.id.ll_fx_dp, "field 'llFxDp'", LinearLayout.class);
    target.redHbHead4 = Utils.findRequiredViewAsType(source, R.id.red_hb_head4, "field 'redHbHead4'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedShqChildFragment.ShqAdapter.ViewHolder target = this.target;
    // target is taken and cleared before the fields are nulled, so a second unbind call throws
    // instead of repeating the work. After that, every bound field is set to null so the holder no
    // longer holds references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvXf = null;
    target.tvContent = null;
    target.imageSingle = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.imagesLayout0 = null;
    target.imagesLayout2 = null;
    target.iv21 = null;
    target.iv22 = null;
    target.tvHbyxrs = null;
    target.tvJuli = null;
    target.tvgo = null;
    target.llGoAddress = null;
    target.tvLjFx = null;
    target.llFxLj = null;
    target.tvDp = null;
    target.tvhbje = null;
    target.llFxDp = null;
    target.redHbHead4 = null;
    target.container = null;
  }
}
