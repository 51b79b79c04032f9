/*
 * Looks up every view MyAreaActivity needs from a root view and stores each in the activity's
 * matching field. Clicks on left_LL, tv_right, ll_lx and ll_qh go to the activity's onViewClicked.
 * The binding keeps the target and those four clicked views so that unbind can later null every
 * field and detach every listener. Each lookup is required: a missing id or a view of the wrong
 * class makes the Butter Knife Utils helpers throw while the constructor runs. unbind works once,
 * and a second call throws.
 */
package com.selnetix.community.ui.activity.personalcenter;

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

public class MyAreaActivity_ViewBinding implements Unbinder {
  private MyAreaActivity target;

  /**
   * Kept only so unbind can remove the click listeners; views without a listener need no such
   * reference.
   */
  private View leftView;
  private View rightView;
  private View llLxView;
  private View llQhView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public MyAreaActivity_ViewBinding(MyAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAreaActivity_ViewBinding(final MyAreaActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Fetched as a plain View first because the same object is cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Here tv_right, not right_LL, is the clickable view; right_LL is bound as a field only.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAreaImage = Utils.findRequiredViewAsType(source, R.id.iv_area_image, "field 'ivAreaImage'", ImageView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llFzr = Utils.findRequiredViewAsType(source, R.id.ll_fzr, "field 'llFzr'", LinearLayout.class);
    target.tvWy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tvWy'", TextView.class);
    target.llSswy = Utils.findRequiredViewAsType(source, R.id.ll_sswy, "field 'llSswy'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llXqdz = Utils.findRequiredViewAsType(source, R.id.ll_xqdz, "field 'llXqdz'", LinearLayout.class);
    target.tvQh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lx, "field 'llLx' and method 'onViewClicked'");
    target.llLx = Utils.castView(view, R.id.ll_lx, "field 'llLx'", LinearLayout.class);
    llLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qh, "field 'llQh' and method 'onViewClicked'");
    target.llQh = Utils.castView(view, R.id.ll_qh, "field 'llQh'", LinearLayout.class);
    llQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so a second call sees null and
    // throws instead of touching stale views.
    MyAreaActivity target = this.target;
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
    target.ivAreaImage = null;
    target.tvAreaTitle = null;
    target.tvName = null;
    target.llFzr = null;
    target.tvWy = null;
    target.llSswy = null;
    target.tvAddress = null;
    target.llXqdz = null;
    target.tvQh = null;
    target.llLx = null;
    target.llQh = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target, so these
    // views stop referencing the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    llLxView.setOnClickListener(null);
    llLxView = null;
    llQhView.setOnClickListener(null);
    llQhView = null;
  }
}
