/*
 * Connects CreateRepaymentPlanDayActivity's fields to views in its layout and wires the back
 * layout and the confirm view to onViewClicked; unbind reverses this. The constructor looks up
 * each view by id under the source root, and the two clickable views are also kept in this object
 * so their listeners can be removed later. unbind runs once after construction: it nulls the
 * activity's fields, then detaches both listeners.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class CreateRepaymentPlanDayActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private CreateRepaymentPlanDayActivity target;

  private View viewLeftLL;

  private View viewOk;

  @UiThread
  public CreateRepaymentPlanDayActivity_ViewBinding(CreateRepaymentPlanDayActivity target) {
    // The decor view covers the whole window, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRepaymentPlanDayActivity_ViewBinding(final CreateRepaymentPlanDayActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // leftLL is fetched untyped, cast and stored, so one instance fills the field and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rightLL is only assigned here; unlike in the plan activity binding, it gets no click
    // listener.
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.gdViewDay = Utils.findRequiredViewAsType(source, R.id.gd_view_day, "field 'gdViewDay'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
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
    CreateRepaymentPlanDayActivity target = this.target;
    // A null target means unbind already ran, so repeating it throws IllegalStateException.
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
    target.gdViewDay = null;
    target.tvOk = null;

    // The stored views are used because the activity's leftLL and tvOk fields were just nulled.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
