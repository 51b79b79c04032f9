/*
 * Looks up PopView's root layout and its two images in a given view and stores them in PopView's
 * fields; unbind clears them again.
 */
package com.selnetix.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnetix.community.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopView_ViewBinding implements Unbinder {
  private PopView target;

  @UiThread
  public PopView_ViewBinding(PopView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing from source or
    // the view has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.popButton = Utils.findRequiredViewAsType(source, R.id.pop_button, "field 'popButton'", ImageView.class);
    target.popClose = Utils.findRequiredViewAsType(source, R.id.pop_close, "field 'popClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopView target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.popButton = null;
    target.popClose = null;
  }
}
