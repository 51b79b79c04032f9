/*
 * Looks up four views of XqcyFragment by id from the source view and stores them in its fields: a
 * MyListView, the RelativeLayout rlTop, the LinearLayout llNullView and an XHLoadingView. No click
 * listeners are set, so unbind() only has to null the fields, and it throws if the bindings were
 * already cleared.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.widget.XHLoadingView;

public class XqcyFragment_ViewBinding implements Unbinder {
  private XqcyFragment target;

  @UiThread
  public XqcyFragment_ViewBinding(XqcyFragment target, View source) {
    this.target = target;

    // If any of these ids is missing from the layout, the lookup throws with a message naming the
    // field.
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", MyListView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XqcyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistview = null;
    target.rlTop = null;
    target.llNullView = null;
    target.lvLoading = null;
  }
}
