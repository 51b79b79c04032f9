/*
 * Binds the header views of the order confirmation screen into ConfirmActivity.ViewHolderTop. The
 * constructor copies each required view out of the inflated header, and unbind later nulls the
 * fields in the same set.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Unbinder for {@link ConfirmActivity.ViewHolderTop}.
 */
public class ConfirmActivity$ViewHolderTop_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which marks this binding as
   * spent.
   */
  private ConfirmActivity.ViewHolderTop target;

  @UiThread
  public ConfirmActivity$ViewHolderTop_ViewBinding(ConfirmActivity.ViewHolderTop target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the header layout or has
    // another view type. The message names the holder field involved.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
    target.ivStoreSelect = Utils.findRequiredViewAsType(source, R.id.iv_store_select, "field 'ivStoreSelect'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlShdz = Utils.findRequiredViewAsType(source, R.id.rl_shdz, "field 'rlShdz'", RelativeLayout.class);
    target.rlZffs = Utils.findRequiredViewAsType(source, R.id.rl_zffs, "field 'rlZffs'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvShdz = Utils.findRequiredViewAsType(source, R.id.tv_shdz, "field 'tvShdz'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvZffs = Utils.findRequiredViewAsType(source, R.id.tv_zffs, "field 'tvZffs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmActivity.ViewHolderTop target = this.target;
    // Unbinding twice throws, so callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips even if a later assignment is never reached.
    this.target = null;

    // Releasing the header views lets them be collected while the holder itself may still be
    // referenced.
    target.ivStoreLogo = null;
    target.ivStoreSelect = null;
    target.llTop = null;
    target.rlShdz = null;
    target.rlZffs = null;
    target.tvEdit = null;
    target.tvShdz = null;
    target.tvStoreName = null;
    target.tvZffs = null;
  }
}
