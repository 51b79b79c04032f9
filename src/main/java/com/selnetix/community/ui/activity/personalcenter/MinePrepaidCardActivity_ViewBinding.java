/*
 * Binds MinePrepaidCardActivity's title-bar views, card list view and pull-to-refresh view from a
 * root view into the activity's fields, and routes clicks on the left and right title containers
 * to onViewClicked. The constructor performs every lookup, so the layout must already be set when
 * the binding is created. unbind nulls each field, detaches both listeners through the views it
 * kept, and throws if called a second time.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.yalantis.phoenix.PullToRefreshView;

public class MinePrepaidCardActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null afterwards marks the binding as cleared.
   */
  private MinePrepaidCardActivity target;

  /**
   * Kept separately so the listener can be removed after the activity's field is nulled.
   */
  private View viewLeftLL;

  private View viewRightLL;

  @UiThread
  public MinePrepaidCardActivity_ViewBinding(MinePrepaidCardActivity target) {
    // Searches the window's decor view, which holds the content view only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePrepaidCardActivity_ViewBinding(final MinePrepaidCardActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The message names both the field and the click handler, so a missing left container is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener drops clicks until the main thread's next pass, so the add screen is
    // not opened twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The list and refresh views are required too; the activity uses them for its adapter and its
    // pull-to-refresh listener.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePrepaidCardActivity target = this.target;
    // Rejects a second unbind call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.listView = null;
    target.pullToRefresh = null;

    // Removing the listeners drops their reference to the activity after the fields have been
    // cleared.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
