/*
 * Binds the fragment's list, loading view and empty-state layout to its fields by id, failing at
 * bind time if any is missing or of the wrong type. unbind nulls those fields and the target, so
 * it can only be called once.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.XHLoadingView;

/**
 * View bindings for {@link EventChildFragment}.
 */
public class EventChildFragment_ViewBinding implements Unbinder {
  private EventChildFragment target;

  @UiThread
  public EventChildFragment_ViewBinding(EventChildFragment target, View source) {
    this.target = target;

    // The fragment's code uses each of these fields only after this constructor has filled them.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventChildFragment target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.lvLoading = null;
    target.llNullView = null;

    this.target = null;
  }
}
