/*
 * Binds the two TextViews of MineTkListActivity.ViewHolderTop inside the inflated header view.
 * ButterKnife.bind in that holder's constructor reaches this constructor. unbind clears both
 * fields and throws if it is called twice.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MineTkListActivity$ViewHolderTop_ViewBinding implements Unbinder {
  private MineTkListActivity.ViewHolderTop target;

  @UiThread
  public MineTkListActivity$ViewHolderTop_ViewBinding(MineTkListActivity.ViewHolderTop target, View source) {
    this.target = target;

    // Both ids must exist in the header layout, or the lookup throws before the holder can be
    // used.
    target.tvTgzsy = Utils.findRequiredViewAsType(source, R.id.tv_tgzsy, "field 'tvTgzsy'", TextView.class);
    target.tvSyye = Utils.findRequiredViewAsType(source, R.id.tv_syye, "field 'tvSyye'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTkListActivity.ViewHolderTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTgzsy = null;
    target.tvSyye = null;
  }
}
