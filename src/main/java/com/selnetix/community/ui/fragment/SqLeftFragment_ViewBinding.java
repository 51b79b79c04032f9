/*
 * Fills ten view fields of SqLeftFragment from the source view. Two of them, leftLL and rightLL,
 * also get click listeners that both call the same onViewClicked. Those two views are kept in
 * viewLeftLL and viewRightLL so that unbind() can detach their listeners after clearing the
 * fields. unbind() fails if it is called a second time.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.HeaderGridView;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * Binds SqLeftFragment's views into its fields and sends clicks to onViewClicked. unbind() undoes
 * this.
 */
public class SqLeftFragment_ViewBinding implements Unbinder {
  private SqLeftFragment target;

  private View viewRightLL;

  private View viewLeftLL;

  @UiThread
  public SqLeftFragment_ViewBinding(final SqLeftFragment target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Requires a view with id left_LL, and the error message names both the field and the click
    // method, which points straight to a layout mismatch.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Debounced, so a quick second tap is dropped. The clicked view is passed through, and it is
    // the only way onViewClicked can tell the left button from the right one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    // The field is named mHeaderGridView but is bound to R.id.grid_view, so the layout must use
    // that id.
    target.mHeaderGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mHeaderGridView'", HeaderGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.ivLeft = null;
    target.leftLL = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.pullToRefresh = null;
    target.mHeaderGridView = null;

    // Listeners are detached through the held views because the fragment's own references were
    // already nulled above.
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
  }
}
