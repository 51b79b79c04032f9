/*
 * Connects a row holder of CServerTypeActivity's service-type grid to its views. The constructor
 * finds the name text view and the circular image view under the row's root and stores them in the
 * holder, and unbind drops those references again. The holder's own constructor creates this
 * binder through ButterKnife.bind.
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

public class CServerTypeActivity$ServerTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CServerTypeActivity.ServerTypeAdapter.ViewHolder target;

  @UiThread
  public CServerTypeActivity$ServerTypeAdapter$ViewHolder_ViewBinding(
      CServerTypeActivity.ServerTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CServerTypeActivity.ServerTypeAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImage = null;
  }
}
