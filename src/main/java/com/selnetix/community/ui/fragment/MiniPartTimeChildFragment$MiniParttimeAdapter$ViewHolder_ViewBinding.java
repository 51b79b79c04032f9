/*
 * ButterKnife binding for the adapter's row holder. The constructor looks up twelve views in an
 * inflated row by id and stores each in the matching holder field, and unbind sets them all back
 * to null. The holder's constructor reaches this class through ButterKnife.bind, and unbind may
 * run only once per binding.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MiniPartTimeChildFragment$MiniParttimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private MiniPartTimeChildFragment.MiniParttimeAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, since it reads views that belong to it.
   */
  @UiThread
  public MiniPartTimeChildFragment$MiniParttimeAdapter$ViewHolder_ViewBinding(MiniPartTimeChildFragment.MiniParttimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type; the
    // quoted text names the field in that error.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.ivMnjzHead = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_head, "field 'ivMnjzHead'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivMnjz1 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_1, "field 'ivMnjz1'", ImageView.class);
    target.ivMnjz2 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_2, "field 'ivMnjz2'", ImageView.class);
    target.ivMnjz3 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_3, "field 'ivMnjz3'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.iv_dingwei = Utils.findRequiredViewAsType(source, R.id.iv_dingwei, "field 'iv_dingwei'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniPartTimeChildFragment.MiniParttimeAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.ivMnjzHead = null;
    target.tvTitle = null;
    target.tvDw = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.ivMnjz1 = null;
    target.ivMnjz2 = null;
    target.ivMnjz3 = null;
    target.llImage = null;
    target.llItem = null;
    target.iv_dingwei = null;
  }
}
