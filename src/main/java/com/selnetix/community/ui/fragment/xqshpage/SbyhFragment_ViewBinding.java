/*
 * Connects the fragment's four layout fields to their views by id, each required to exist with the
 * declared type. unbind() clears them again and throws if called a second time.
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

public class SbyhFragment_ViewBinding implements Unbinder {
  private SbyhFragment target;

  @UiThread
  public SbyhFragment_ViewBinding(SbyhFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here at bind time, and the quoted field name
    // appears in the error.
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", MyListView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbyhFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNullView = null;
    target.lvLoading = null;
    target.mlistview = null;
    target.rlTop = null;
  }
}
