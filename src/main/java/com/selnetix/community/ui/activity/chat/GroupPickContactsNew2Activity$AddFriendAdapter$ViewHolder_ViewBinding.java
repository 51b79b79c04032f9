/*
 * Wires one invite-list row to its holder: the constructor finds five views by id inside the row
 * and stores them on the holder's fields, and unbind later nulls those fields so the holder stops
 * pointing at the row.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPickContactsNew2Activity$AddFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupPickContactsNew2Activity.AddFriendAdapter.ViewHolder target;

  @UiThread
  public GroupPickContactsNew2Activity$AddFriendAdapter$ViewHolder_ViewBinding(
      GroupPickContactsNew2Activity.AddFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks that id or
    // holds a view of another type, so a layout change fails when the row is inflated rather than
    // later as a null.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rl_friend = Utils.findRequiredViewAsType(source, R.id.rl_friend, "field 'rl_friend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPickContactsNew2Activity.AddFriendAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAdd = null;
    target.rl_friend = null;
  }
}
