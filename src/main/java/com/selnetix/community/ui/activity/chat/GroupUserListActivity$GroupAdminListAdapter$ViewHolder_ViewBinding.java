/*
 * Connects an admin row's ViewHolder to the views of its inflated row layout through ButterKnife.
 * The constructor looks up the avatar, name, tvSmrz, tvYc and tvTc views by id and stores them in
 * the holder. unbind releases those references and works once per binding.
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

public class GroupUserListActivity$GroupAdminListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupUserListActivity.GroupAdminListAdapter.ViewHolder target;

  @UiThread
  public GroupUserListActivity$GroupAdminListAdapter$ViewHolder_ViewBinding(GroupUserListActivity.GroupAdminListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the row layout must contain all five views.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'tvSmrz'", TextView.class);
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUserListActivity.GroupAdminListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvGroupTitle = null;
    target.tvSmrz = null;
    target.tvYc = null;
    target.tvTc = null;
  }
}
