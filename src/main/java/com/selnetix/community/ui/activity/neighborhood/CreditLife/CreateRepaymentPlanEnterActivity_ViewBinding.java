/*
 * Attaches CreateRepaymentPlanEnterActivity's fields to views in its layout and sends taps on the
 * back layout and the confirm view to onViewClicked; unbind undoes both. Each view is found by id
 * under the source root, and the two clickable views are also kept here so their listeners can be
 * removed later. unbind works only once per binding: it clears the activity's fields first, then
 * detaches the listeners through the stored views.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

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

public class CreateRepaymentPlanEnterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind call throw.
   */
  private CreateRepaymentPlanEnterActivity target;

  private View viewLeftLL;

  private View viewOk;

  @UiThread
  public CreateRepaymentPlanEnterActivity_ViewBinding(CreateRepaymentPlanEnterActivity target) {
    // Searching from the decor view requires the layout to be set already, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRepaymentPlanEnterActivity_ViewBinding(final CreateRepaymentPlanEnterActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The back layout is looked up untyped, cast for the field and stored so unbind can reach it
    // after the field is nulled.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Repeated taps before the main thread re-enables clicks are dropped, so a quick double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rightLL only fills its field and gets no click listener.
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDjje = Utils.findRequiredViewAsType(source, R.id.tv_djje, "field 'tvDjje'", TextView.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    // Each of these lookups throws with the field name if the layout lacks the id or holds another
    // view type.
    target.tvWxts = Utils.findRequiredViewAsType(source, R.id.tv_wxts, "field 'tvWxts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    // A debounced confirm tap limits how often onViewClicked can start submitPlan from rapid taps.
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
    CreateRepaymentPlanEnterActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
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
    target.tvDjje = null;
    target.tvSxf = null;
    target.tvWxts = null;
    target.tvOk = null;

    // The stored views are needed here because the activity's leftLL and tvOk fields are already
    // null.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
