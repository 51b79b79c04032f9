package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Butter Knife binding for the area list row holder. The constructor looks up the required primary
 * and secondary TextViews in the row view and assigns them to the holder, and unbind clears both.
 */
public class SelectAreaActivity$MineWalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAreaActivity.MineWalletAdapter.ViewHolder target;

  @UiThread
  public SelectAreaActivity$MineWalletAdapter$ViewHolder_ViewBinding(SelectAreaActivity.MineWalletAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.primary = Utils.findRequiredViewAsType(source, R.id.primary, "field 'primary'", TextView.class);
    target.secondary = Utils.findRequiredViewAsType(source, R.id.secondary, "field 'secondary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaActivity.MineWalletAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primary = null;
    target.secondary = null;
  }
}
