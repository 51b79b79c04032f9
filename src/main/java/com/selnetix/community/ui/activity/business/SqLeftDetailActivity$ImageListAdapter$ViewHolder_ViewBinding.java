/*
 * Finds the image view in an image-list row and stores it in the row's holder, then clears it
 * again on unbind.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SqLeftDetailActivity$ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SqLeftDetailActivity.ImageListAdapter.ViewHolder target;

  @UiThread
  public SqLeftDetailActivity$ImageListAdapter$ViewHolder_ViewBinding(SqLeftDetailActivity.ImageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws IllegalStateException, quoting the field description, when the row lacks
    // iv_image or that view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftDetailActivity.ImageListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
