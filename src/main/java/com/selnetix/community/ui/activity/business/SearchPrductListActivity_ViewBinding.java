/*
 * Fills fifteen fields of SearchPrductListActivity from a view tree, checking each id's presence
 * and type, and makes left_LL and right_LL forward debounced clicks to onViewClicked. The two
 * clickable views are stored here too, since unbind() clears the activity's fields before it
 * detaches their listeners. unbind() works once; a repeat throws IllegalStateException.
 */
package com.selnetix.community.ui.activity.business;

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
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * Binds SearchPrductListActivity's views into its fields and sends clicks to onViewClicked.
 * unbind() undoes this.
 */
public class SearchPrductListActivity_ViewBinding implements Unbinder {
  private SearchPrductListActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  @UiThread
  public SearchPrductListActivity_ViewBinding(SearchPrductListActivity target) {
    // Searches the decor view of the activity's window, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPrductListActivity_ViewBinding(final SearchPrductListActivity target, View source) {
    this.target = target;

    View view;
    // etSearch, ivDelete and ivHuiche are bound only as fields. This binding attaches no listener
    // to them, so clicks on them do not reach onViewClicked through this class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivHuiche = Utils.findRequiredViewAsType(source, R.id.iv_huiche, "field 'ivHuiche'", ImageView.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Found as a plain View first so the same reference can take the listener and be cast for the
    // field. A missing id or a wrong type throws IllegalStateException quoting this description.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener ignores any click that comes, on this or any other debouncing view,
    // before the main thread runs the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The type checks name PullToRefreshView and XHLoadingView, so the layout must use these
    // classes or subclasses of them.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPrductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() stops at the check above.
    this.target = null;

    target.etSearch = null;
    target.ivDelete = null;
    target.ivHuiche = null;
    target.llNullView = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.pullToRefresh = null;
    target.lvLoading = null;
    target.listView = null;

    // Detached through the views saved here, because target's fields were nulled above.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
