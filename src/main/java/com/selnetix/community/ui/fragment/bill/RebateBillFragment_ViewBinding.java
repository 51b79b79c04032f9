/*
 * Binds the four view fields of RebateBillFragment from the source view. tv_screen is both the
 * tvScreen field and the trigger for onViewClicked, which opens the filter screen. viewTvScreen
 * keeps that view so unbind() can drop its listener after nulling the fields, and a second
 * unbind() throws because target is already null.
 */
package com.selnetix.community.ui.fragment.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * Binds RebateBillFragment's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class RebateBillFragment_ViewBinding implements Unbinder {
  private RebateBillFragment target;

  private View viewTvScreen;

  @UiThread
  public RebateBillFragment_ViewBinding(final RebateBillFragment target, View source) {
    this.target = target;

    View view;
    // tv_screen is looked up once and then cast, so a missing or mistyped view fails with a
    // message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewTvScreen = view;
    // Debounced, so a quick second tap is dropped and the filter screen does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreenText = Utils.findRequiredViewAsType(source, R.id.tv_screen_text, "field 'tvScreenText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScreen = null;
    target.tvScreenText = null;
    target.listView = null;
    target.pullToRefresh = null;

    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
  }
}
