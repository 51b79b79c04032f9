/*
 * Binds the member-row ViewHolder of the sorted list to its layout with ButterKnife. The
 * constructor fills seven view fields from source, and unbind sets them back to null. A second
 * unbind call throws, because the first one clears the target reference.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupUserListActivity$SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupUserListActivity.SortAdapter.ViewHolder target;

  @UiThread
  public GroupUserListActivity$SortAdapter$ViewHolder_ViewBinding(GroupUserListActivity.SortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // catalog is the letter header shown above the first row of each section. Every lookup here
    // throws if its id is missing or the view has another type.
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'tvSmrz'", TextView.class);
    target.tvJy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tvJy'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
    target.tvYjy = Utils.findRequiredViewAsType(source, R.id.tv_yjy, "field 'tvYjy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUserListActivity.SortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any repeated call.
    this.target = null;

    target.catalog = null;
    target.ivHead = null;
    target.tvGroupTitle = null;
    target.tvSmrz = null;
    target.tvJy = null;
    target.tvTc = null;
    target.tvYjy = null;
  }
}
