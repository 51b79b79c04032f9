/*
 * Fills the list header holder with views looked up by ButterKnife in the inflated header view.
 * These are the owner's avatar, name and tvSmrz views, the admin caption, the nested admin list
 * and the members caption. unbind drops those references once and refuses a second call.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupUserListActivity$ViewHolderTop_ViewBinding implements Unbinder {
  private GroupUserListActivity.ViewHolderTop target;

  @UiThread
  public GroupUserListActivity$ViewHolderTop_ViewBinding(GroupUserListActivity.ViewHolderTop target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'tvSmrz'", TextView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    // listAdmin must be a MyListView in the header layout; a missing or differently typed view
    // makes this lookup throw instead of leaving the field null.
    target.listAdmin = Utils.findRequiredViewAsType(source, R.id.list_admin, "field 'listAdmin'", MyListView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUserListActivity.ViewHolderTop target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvGroupTitle = null;
    target.tvSmrz = null;
    target.tvAdmin = null;
    target.listAdmin = null;
    target.tvNormal = null;
  }
}
