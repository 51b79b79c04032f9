/*
 * Connects SecondHandDetailActivity's view fields to the views of its layout by id, and routes
 * clicks on the left and right title-bar areas to its onViewClicked. The constructor looks up
 * every view in source, failing if an id is missing or a view has the wrong type, and keeps the
 * two clickable views so their listeners can be removed later. unbind nulls every bound field and
 * detaches those listeners; it works once, and a second call throws IllegalStateException.
 */
package com.selnetix.community.ui.activity.service.secondhand;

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

public class SecondHandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SecondHandDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewLeftLL;

  private View viewRightLL;

  @UiThread
  public SecondHandDetailActivity_ViewBinding(SecondHandDetailActivity target) {
    // Without an explicit source, views are looked up from the activity's window decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandDetailActivity_ViewBinding(final SecondHandDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Uses findRequiredView then castView instead of the one-step lookup, because the raw view is
    // also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not run
    // onViewClicked twice.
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
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivMnjzHead = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_head, "field 'ivMnjzHead'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivMnjz1 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_1, "field 'ivMnjz1'", ImageView.class);
    target.ivMnjz2 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_2, "field 'ivMnjz2'", ImageView.class);
    target.ivMnjz3 = Utils.findRequiredViewAsType(source, R.id.iv_mnjz_3, "field 'ivMnjz3'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.ivSp = Utils.findRequiredViewAsType(source, R.id.iv_sp, "field 'ivSp'", ImageView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.iv_bf, "field 'ivBf'", ImageView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.ivMnjzHead = null;
    target.tvTitleName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvOne = null;
    target.ivMnjz1 = null;
    target.ivMnjz2 = null;
    target.ivMnjz3 = null;
    target.llImage = null;
    target.ivSp = null;
    target.ivBf = null;
    target.tvLx = null;
    target.tvJb = null;
    target.delete = null;

    // Removing the listeners leaves these views with no reference back to the activity after
    // unbinding.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
