/*
 * Connects a row holder of CServerTypeListActivity's list to its round image view and to its two
 * text views for the service title and description, all found under the row's root view. unbind
 * releases the three references. ButterKnife.bind in the holder's constructor creates this binder,
 * and a row layout lacking any of the ids makes the constructor throw.
 */
package com.selnetix.community.ui.activity.service.comeServer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CServerTypeListActivity$ServerTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CServerTypeListActivity.ServerTypeListAdapter.ViewHolder target;

  @UiThread
  public CServerTypeListActivity$ServerTypeListAdapter$ViewHolder_ViewBinding(
      CServerTypeListActivity.ServerTypeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerDes = Utils.findRequiredViewAsType(source, R.id.tv_server_des, "field 'tvServerDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CServerTypeListActivity.ServerTypeListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvServerName = null;
    target.tvServerDes = null;
  }
}
