/*
 * Finds the avatar view of one receiver grid cell by id and stores it into the holder, then clears
 * it again on unbind, which throws if it is called a second time.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedHblActivity$YxRsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedHblActivity.YxRsAdapter.ViewHolder target;

  @UiThread
  public RedHblActivity$YxRsAdapter$ViewHolder_ViewBinding(RedHblActivity.YxRsAdapter.ViewHolder target, View source) {
    this.target = target;
    // Required lookup: a cell layout without this id, or with a view of another class under it,
    // fails at bind time.
    target.ivHeadItem = Utils.findRequiredViewAsType(source, R.id.iv_head_item, "field 'ivHeadItem'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedHblActivity.YxRsAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivHeadItem = null;
  }
}
