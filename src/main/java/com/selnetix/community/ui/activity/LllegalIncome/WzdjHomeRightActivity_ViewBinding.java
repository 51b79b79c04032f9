/*
 * Connects the order screen's title bar, tab strip, pager, container, loading and null views to
 * its fields by id. The left and right title containers also get click listeners that forward to
 * onViewClicked, which switches on the view id. The one-argument constructor uses the window's
 * decor view as the search root. Unbind releases the target once, nulls all fourteen fields and
 * removes both listeners, and a repeat call throws.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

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

public class WzdjHomeRightActivity_ViewBinding implements Unbinder {
  private WzdjHomeRightActivity target;

  /**
   * The container views are kept only so unbind can detach their listeners later.
   */
  private View leftLLView;

  private View rightLLView;

  @UiThread
  public WzdjHomeRightActivity_ViewBinding(WzdjHomeRightActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzdjHomeRightActivity_ViewBinding(final WzdjHomeRightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text identifies the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The raw view is fetched first because it needs both the cast to LinearLayout and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing listener drops a click that comes before its posted re-enable, so rapid taps
    // reach onViewClicked once.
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
    // Both containers forward to the same onViewClicked, where right_LL currently has no action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The tab strip and pager bound here are the ones setupPager later connects.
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
    WzdjHomeRightActivity target = this.target;
    // A null target means unbind already ran, and a second release is refused.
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

    // Clearing the listeners stops the views from keeping the anonymous listeners, which capture
    // the activity.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
