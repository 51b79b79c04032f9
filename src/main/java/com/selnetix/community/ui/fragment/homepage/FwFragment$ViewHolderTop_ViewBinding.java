/*
 * Looks up the banner image and the seven text shortcuts of the list header by resource id and
 * stores them in the header holder's fields, so the fragment can attach click listeners to them;
 * unbind later nulls the same eight fields.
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

public class FwFragment$ViewHolderTop_ViewBinding implements Unbinder {
  private FwFragment.ViewHolderTop target;

  @UiThread
  public FwFragment$ViewHolderTop_ViewBinding(FwFragment.ViewHolderTop target, View source) {
    this.target = target;

    // Each lookup is required, so a header layout lacking any of these ids makes the constructor
    // throw instead of leaving a null field.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvMnjz = Utils.findRequiredViewAsType(source, R.id.tv_mnjz, "field 'tvMnjz'", TextView.class);
    target.tvEsxz = Utils.findRequiredViewAsType(source, R.id.tv_esxz, "field 'tvEsxz'", TextView.class);
    target.tvLlhz = Utils.findRequiredViewAsType(source, R.id.tv_llhz, "field 'tvLlhz'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    target.tvFlzx = Utils.findRequiredViewAsType(source, R.id.tv_flzx, "field 'tvFlzx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwFragment.ViewHolderTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call hits the null check above and throws, rather than
    // nulling the fields twice.
    this.target = null;

    target.ivBanner = null;
    target.tvMnjz = null;
    target.tvEsxz = null;
    target.tvLlhz = null;
    target.tvDz = null;
    target.tvHd = null;
    target.tvCw = null;
    target.tvFlzx = null;
  }
}
