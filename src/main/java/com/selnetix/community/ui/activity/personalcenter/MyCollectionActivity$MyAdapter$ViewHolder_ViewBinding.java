/*
 * Fills the three row views of one collection list item into a ViewHolder from the row's view, and
 * unbind nulls them again; no click listeners are set here. Each lookup is required, so a row
 * layout lacking one of these ids, or holding another view class under it, fails while the holder
 * is built.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MyCollectionActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionActivity.MyAdapter.ViewHolder target;

  @UiThread
  public MyCollectionActivity$MyAdapter$ViewHolder_ViewBinding(MyCollectionActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLayer = Utils.findRequiredViewAsType(source, R.id.iv_layer, "field 'ivLayer'", ImageView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvLayerContent = Utils.findRequiredViewAsType(source, R.id.tv_layer_content, "field 'tvLayerContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLayer = null;
    target.tvStorename = null;
    target.tvLayerContent = null;
  }
}
