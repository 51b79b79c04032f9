/*
 * Binds the logo image and title text of one service-category row to the row holder's fields from
 * the inflated row view, and clears them again on unbind. The constructor must run first, and each
 * binding can be unbound once.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class FwFragment$ServerTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FwFragment.ServerTitleAdapter.ViewHolder target;

  @UiThread
  public FwFragment$ServerTitleAdapter$ViewHolder_ViewBinding(FwFragment.ServerTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivServerLogo = Utils.findRequiredViewAsType(source, R.id.iv_server_logo, "field 'ivServerLogo'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwFragment.ServerTitleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServerLogo = null;
    target.tvTitleText = null;
  }
}
