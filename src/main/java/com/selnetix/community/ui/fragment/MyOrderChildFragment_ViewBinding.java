/*
 * ButterKnife binding that fills four view fields of MyOrderChildFragment from its root view by
 * id: the list, a pull-to-refresh container, the state view and the empty-view layout. unbind sets
 * them back to null, and each lookup fails if its id is absent or the view has another type.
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
import com.yalantis.phoenix.PullToRefreshView;

public class MyOrderChildFragment_ViewBinding implements Unbinder {
  private MyOrderChildFragment target;

  @UiThread
  public MyOrderChildFragment_ViewBinding(MyOrderChildFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The container has to be a PullToRefreshView from the Phoenix library; a view of any other
    // type fails the lookup.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.pullToRefresh = null;
    target.lvLoading = null;
    target.llNullView = null;
  }
}
