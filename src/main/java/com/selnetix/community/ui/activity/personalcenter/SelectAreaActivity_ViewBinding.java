/*
 * Looks up each of SelectAreaActivity's views by id, casts it to its declared type and assigns it
 * to the activity's field. Only the two title-bar containers get click listeners, and both route
 * to onViewClicked. Those two views are also kept here, so unbind() can detach their listeners
 * once it has nulled every activity field.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

/**
 * Binds SelectAreaActivity's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class SelectAreaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as its one-shot guard.
   */
  private SelectAreaActivity target;

  /**
   * Only views with a click handler are kept here; the rest are reachable solely through the
   * activity's fields.
   */
  private View viewLeftLL;

  private View viewRightLL;

  /**
   * Binds against the decor view, so lookups cover the whole window and fail unless the content
   * view is already set.
   */
  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener ignores taps that come before the previous one is handled, and it
    // forwards the view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view at pull_to_refresh must be a PullToRefreshView; any other type fails the cast with
    // IllegalStateException.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.et_ss = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'et_ss'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaActivity target = this.target;
    // Calling unbind() twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvRight = null;
    target.pullToRefresh = null;
    target.listView = null;
    target.et_ss = null;

    // Detaching the listeners drops the anonymous classes that captured the activity, so the views
    // stop referring to it.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
