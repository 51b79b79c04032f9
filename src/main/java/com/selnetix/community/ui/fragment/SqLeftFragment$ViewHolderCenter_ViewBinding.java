/*
 * Fills the fourteen view fields of the three-slot product header (left, center and right cells,
 * each with an image, two texts and a container, plus two divider lines) from the inflated header
 * layout, and clears them again in unbind. Every lookup is required, so a layout without one of
 * these ids fails while the holder is being built. unbind may run only once, because it nulls its
 * own target reference before clearing the fields.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SqLeftFragment$ViewHolderCenter_ViewBinding implements Unbinder {
  private SqLeftFragment.ViewHolderCenter target;

  @UiThread
  public SqLeftFragment$ViewHolderCenter_ViewBinding(SqLeftFragment.ViewHolderCenter target,
      View source) {
    this.target = target;

    target.ivCenterLeft = Utils.findRequiredViewAsType(source, R.id.iv_center_left, "field 'ivCenterLeft'", ImageView.class);
    target.tvLjLeft = Utils.findRequiredViewAsType(source, R.id.tv_lj_left, "field 'tvLjLeft'", TextView.class);
    target.tvJgLeft = Utils.findRequiredViewAsType(source, R.id.tv_jg_left, "field 'tvJgLeft'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // The divider lines are plain View fields, so the untyped lookup is enough and no class check
    // is made.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.ivCenterCenter = Utils.findRequiredViewAsType(source, R.id.iv_center_center, "field 'ivCenterCenter'", ImageView.class);
    target.tvLjCenter = Utils.findRequiredViewAsType(source, R.id.tv_lj_center, "field 'tvLjCenter'", TextView.class);
    target.tvJgCenter = Utils.findRequiredViewAsType(source, R.id.tv_jg_center, "field 'tvJgCenter'", TextView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.ivCenterRight = Utils.findRequiredViewAsType(source, R.id.iv_center_right, "field 'ivCenterRight'", ImageView.class);
    target.tvLjRight = Utils.findRequiredViewAsType(source, R.id.tv_lj_right, "field 'tvLjRight'", TextView.class);
    target.tvJgRight = Utils.findRequiredViewAsType(source, R.id.tv_jg_right, "field 'tvJgRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftFragment.ViewHolderCenter target = this.target;
    // A null target means unbind already ran; a repeat call fails here rather than clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code that still reads the holder's cell fields, such as showBanner in
    // SqLeftFragment, would get null views.
    target.ivCenterLeft = null;
    target.tvLjLeft = null;
    target.tvJgLeft = null;
    target.rlLeft = null;
    target.line1 = null;
    target.ivCenterCenter = null;
    target.tvLjCenter = null;
    target.tvJgCenter = null;
    target.rlCenter = null;
    target.line2 = null;
    target.ivCenterRight = null;
    target.tvLjRight = null;
    target.tvJgRight = null;
    target.rlRight = null;
  }
}
