/*
 * Looks up the R.id.list_view ListView in the source view and stores it in
 * ActivityListFragment.listView, and unbind() later drops that reference so the fragment no longer
 * holds the view.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class ActivityListFragment_ViewBinding implements Unbinder {
  private ActivityListFragment target;

  @UiThread
  public ActivityListFragment_ViewBinding(ActivityListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListFragment target = this.target;
    // A second unbind() finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
