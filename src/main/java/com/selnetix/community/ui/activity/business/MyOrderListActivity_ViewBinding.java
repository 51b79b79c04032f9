/*
 * Wires the order-list screen's views into MyOrderListActivity's fields, including its tab strip,
 * pager, loading view and empty-state containers. It also routes taps on the two title-bar
 * containers to the activity's onViewClicked. Every lookup is required, so the layout must contain
 * each id with the expected type or the constructor throws. unbind nulls every field, removes both
 * listeners and may run only once.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to refuse a second call.
   */
  private MyOrderListActivity target;

  private View leftLLView;

  /**
   * Kept alongside leftLLView so both listeners can be detached in unbind.
   */
  private View rightLLView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Looks up views under the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Fetched as a plain View because it is needed twice: cast for the leftLL field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable step runs, so a
    // double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.fragmentTab = Utils.findRequiredViewAsType(source, R.id.fragment_tab, "field 'fragmentTab'", PagerSlidingTabStrip.class);
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragmentPager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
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
    target.fragmentTab = null;
    target.fragmentPager = null;
    target.container = null;
    target.lvLoading = null;
    target.llNullView = null;
    target.llView = null;

    // Each listener holds target, so if they were left in place they would tie these views to the
    // activity.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
