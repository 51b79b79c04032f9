/*
 * Fills the row holder's view fields from an inflated list row and later clears them. The
 * constructor looks up every field by its resource id and requires each view to exist and have the
 * stated type. A row layout that lacks one of these ids, or uses another widget type for it,
 * therefore fails when the row is bound rather than when it is drawn. unbind() sets every field
 * back to null and refuses a second call.
 */
package com.selnetix.community.ui.fragment.xqshpage;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class SbyhFragment$MiniParttimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets it to null, which is how a repeat call is detected.
   */
  private SbyhFragment.MiniParttimeAdapter.ViewHolder target;

  @UiThread
  public SbyhFragment$MiniParttimeAdapter$ViewHolder_ViewBinding(SbyhFragment.MiniParttimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the failure message raised when the id is absent from the
    // row or has another type.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.ivMnjz1 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_1, "field 'ivMnjz1'", ImageView.class);
    target.ivMnjz2 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_2, "field 'ivMnjz2'", ImageView.class);
    target.ivMnjz3 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_3, "field 'ivMnjz3'", ImageView.class);
    target.ivMnjzHead = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_head, "field 'ivMnjzHead'", RoundedImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbyhFragment.MiniParttimeAdapter.ViewHolder target = this.target;
    // A second unbind() finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.ivMnjz1 = null;
    target.ivMnjz2 = null;
    target.ivMnjz3 = null;
    target.ivMnjzHead = null;
    target.llImage = null;
    target.rlItem = null;
    target.tvContent = null;
    target.tvDetail = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
