/*
 * Binds the views of MineBillActivity's layout to that activity's fields and wires three click
 * handlers, then clears them again on unbind. The two-argument constructor does every lookup
 * against one root view, and the one-argument form passes the activity window's decor view as that
 * root. Each required lookup fails if its id is missing or the view has another type, and the
 * quoted field description goes into the error message. The binding keeps its own references to
 * the three clickable views so that unbind can detach their listeners. unbind works once: it nulls
 * the target first, so a second call throws.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MineBillActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ll_llq view; llFwView and
   * leftLLView follow the same pattern.
   */
  private View llLlqView;

  private View llFwView;

  private View leftLLView;

  @UiThread
  public MineBillActivity_ViewBinding(MineBillActivity target) {
    // The whole window is the search root, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBillActivity_ViewBinding(final MineBillActivity target, View source) {
    this.target = target;

    target.ivLlq = Utils.findRequiredViewAsType(source, R.id.iv_llq, "field 'ivLlq'", ImageView.class);
    target.tvLlq = Utils.findRequiredViewAsType(source, R.id.tv_llq, "field 'tvLlq'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_llq, "field 'llLlq' and method 'onClick'");
    target.llLlq = Utils.castView(view, R.id.ll_llq, "field 'llLlq'", LinearLayout.class);
    llLlqView = view;
    // ll_llq and ll_fw both forward the clicked view to the same onClick, which has to tell them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFw = Utils.findRequiredViewAsType(source, R.id.iv_fw, "field 'ivFw'", ImageView.class);
    target.tvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fw, "field 'llFw' and method 'onClick'");
    target.llFw = Utils.castView(view, R.id.ll_fw, "field 'llFw'", LinearLayout.class);
    llFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutMainBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'layoutMainBottom'", LinearLayout.class);
    // line1 is bound as a plain View, so no type check or cast is applied to it.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // left_LL calls onViewClicked with no argument, unlike the two tabs above.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBillActivity target = this.target;
    // A second unbind ends here because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLlq = null;
    target.tvLlq = null;
    target.llLlq = null;
    target.ivFw = null;
    target.tvFw = null;
    target.llFw = null;
    target.layoutMainBottom = null;
    target.line1 = null;
    target.fragmentContainer = null;
    target.content = null;
    target.activityMain = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    llLlqView.setOnClickListener(null);
    llLlqView = null;
    llFwView.setOnClickListener(null);
    llFwView = null;
    leftLLView.setOnClickListener(null);
    leftLLView = null;
  }
}
