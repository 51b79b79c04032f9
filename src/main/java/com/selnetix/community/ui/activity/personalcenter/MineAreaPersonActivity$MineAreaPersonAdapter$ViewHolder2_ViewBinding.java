/*
 * Fills the six view fields of one ViewHolder2 from an inflated list row and clears them again on
 * unbind. No click handlers are wired, so the target is the only state kept besides the fields it
 * sets.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAreaPersonActivity$MineAreaPersonAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MineAreaPersonActivity.MineAreaPersonAdapter.ViewHolder2 target;

  @UiThread
  public MineAreaPersonActivity$MineAreaPersonAdapter$ViewHolder2_ViewBinding(MineAreaPersonActivity.MineAreaPersonAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type; for
    // example, iv_item_head must be a CircleImageView.
    target.ivItemHead = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'ivItemHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
    target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
    target.ivGuanxin = Utils.findRequiredViewAsType(source, R.id.iv_guanxin, "field 'ivGuanxin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAreaPersonActivity.MineAreaPersonAdapter.ViewHolder2 target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivHuiyuan = null;
    target.ivShiming = null;
    target.ivGuanxin = null;
  }
}
