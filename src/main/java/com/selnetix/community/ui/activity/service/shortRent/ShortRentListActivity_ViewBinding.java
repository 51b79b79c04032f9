/*
 * Binds the activity's title bar, spinners, date text, list and pull-refresh view to its fields by
 * id. Clicks on the two title-bar areas are sent to onViewClicked. Views are looked up in the
 * given root, which is the window's decor view when only the activity is passed. unbind clears
 * every field and detaches both click listeners, and it may run only once.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.yalantis.phoenix.PullToRefreshView;

public class ShortRentListActivity_ViewBinding implements Unbinder {
  private ShortRentListActivity target;

  private View leftLLView;

  private View rightLLView;

  @UiThread
  public ShortRentListActivity_ViewBinding(ShortRentListActivity target) {
    // The decor view is the root of the whole activity view tree, so every id below is searched
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortRentListActivity_ViewBinding(final ShortRentListActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The clickable area is found as a plain view and then cast. The same view object is kept for
    // attaching the listener and for detaching it in unbind, and the message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing listener ignores clicks that follow too quickly. A fast double tap therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.sAddress = Utils.findRequiredViewAsType(source, R.id.s_address, "field 'sAddress'", Spinner.class);
    target.sHouseType = Utils.findRequiredViewAsType(source, R.id.s_houseType, "field 'sHouseType'", Spinner.class);
    target.sPrice = Utils.findRequiredViewAsType(source, R.id.s_price, "field 'sPrice'", Spinner.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortRentListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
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
    target.sAddress = null;
    target.sHouseType = null;
    target.sPrice = null;
    target.tvDate = null;
    target.listView = null;
    target.pullToRefresh = null;

    // The stored views let both click listeners be removed, so the views no longer hold the
    // activity through them.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
