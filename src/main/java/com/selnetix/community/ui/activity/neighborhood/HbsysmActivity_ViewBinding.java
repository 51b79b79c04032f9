/*
 * Binds HbsysmActivity's layout views into its fields and routes four of them, the back row and
 * the three topic rows, to onViewClicked. Each clickable view is looked up once as a plain View,
 * cast into its field, kept in a private field and given its own debouncing listener. The
 * remaining views are looked up and cast in one step. A missing id or a wrong view type throws
 * during construction. unbind runs once, clearing all twelve fields and detaching the four
 * listeners.
 */
package com.selnetix.community.ui.activity.neighborhood;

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

public class HbsysmActivity_ViewBinding implements Unbinder {
  private HbsysmActivity target;

  /**
   * These four view fields match the clickable ids, so unbind can reach them after the target
   * reference is cleared.
   */
  private View viewLeftLL;

  private View viewTvHbhyqy;

  private View viewTvHblx;

  private View viewTvQhbgz;

  @UiThread
  public HbsysmActivity_ViewBinding(HbsysmActivity target) {
    // The decor view serves as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HbsysmActivity_ViewBinding(final HbsysmActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Each listener calls the same onViewClicked, which switches on the clicked view's id. The
    // debouncer drops a repeat tap that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description names both the field and the method, so an error for a missing id lists
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_hbhyqy, "field 'tvHbhyqy' and method 'onViewClicked'");
    target.tvHbhyqy = Utils.castView(view, R.id.tv_hbhyqy, "field 'tvHbhyqy'", TextView.class);
    viewTvHbhyqy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hblx, "field 'tvHblx' and method 'onViewClicked'");
    target.tvHblx = Utils.castView(view, R.id.tv_hblx, "field 'tvHblx'", TextView.class);
    viewTvHblx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qhbgz, "field 'tvQhbgz' and method 'onViewClicked'");
    target.tvQhbgz = Utils.castView(view, R.id.tv_qhbgz, "field 'tvQhbgz'", TextView.class);
    viewTvQhbgz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvWdhy gets only a field; no listener is attached, which matches its absence from the
    // @OnClick list.
    target.tvWdhy = Utils.findRequiredViewAsType(source, R.id.tv_wdhy, "field 'tvWdhy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HbsysmActivity target = this.target;
    // A second unbind arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvHbhyqy = null;
    target.tvHblx = null;
    target.tvQhbgz = null;
    target.tvWdhy = null;

    // Clearing each listener drops the anonymous class's captured activity, so the views no longer
    // keep the activity reachable through this binding.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewTvHbhyqy.setOnClickListener(null);
    viewTvHbhyqy = null;
    viewTvHblx.setOnClickListener(null);
    viewTvHblx = null;
    viewTvQhbgz.setOnClickListener(null);
    viewTvQhbgz = null;
  }
}
