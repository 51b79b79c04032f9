/*
 * Binds the fragment's single ListView from the given root view and sets it back to null on
 * unbind.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class QbspFragment_ViewBinding implements Unbinder {
  private QbspFragment target;

  @UiThread
  public QbspFragment_ViewBinding(QbspFragment target, View source) {
    this.target = target;

    // The lookup fails at bind time, naming the quoted field, if the layout has no list_view or
    // that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QbspFragment target = this.target;
    // The binding can be cleared only once; a later call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
