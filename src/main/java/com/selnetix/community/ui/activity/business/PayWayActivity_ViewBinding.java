/*
 * Binds the payment-method screen's views into a PayWayActivity and routes clicks back to it, in
 * the ButterKnife binding pattern. The constructor looks up each view by id under a root view and
 * assigns it to the activity's field with a type check. For ten clickable views it also installs a
 * debouncing listener that forwards to the single onViewClicked method, which must tell the views
 * apart by id. Each clickable view is kept in its own viewSourceTarget field so that unbind can
 * detach its listener later. The binding is one-shot: construct it on the UI thread after the
 * layout is set, then call unbind once.
 */
package com.selnetix.community.ui.activity.business;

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

public class PayWayActivity_ViewBinding implements Unbinder {

  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private PayWayActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; each numbered field pairs
   * with one setOnClickListener call in the constructor.
   */
  private View viewSourceTarget;

  private View viewSourceTarget1;

  private View viewSourceTarget2;

  private View viewSourceTarget3;

  private View viewSourceTarget4;

  private View viewSourceTarget5;

  private View viewSourceTarget6;

  private View viewSourceTarget7;

  private View viewSourceTarget8;

  private View viewSourceTarget9;

  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's content, and this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // renamed or removed id fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_arrivalpay, "field 'tvArrivalpay' and method 'onViewClicked'");
    // The type check is separate from the lookup because the same View object is also needed
    // untyped, for the listener and for the viewSourceTarget field.
    target.tvArrivalpay = Utils.castView(view, R.id.tv_arrivalpay, "field 'tvArrivalpay'", TextView.class);
    viewSourceTarget = view;
    // The debouncing listener drops repeat clicks that arrive before its pending reset runs, so a
    // quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Image views that have no click handling use the single-step lookup and cast, and no listener
    // field is kept for them.
    target.imagePayali = Utils.findRequiredViewAsType(source, R.id.image_payali, "field 'imagePayali'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payali, "field 'rlPayali' and method 'onViewClicked'");
    target.rlPayali = Utils.castView(view, R.id.rl_payali, "field 'rlPayali'", RelativeLayout.class);
    viewSourceTarget1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imagePayweixin = Utils.findRequiredViewAsType(source, R.id.image_payweixin, "field 'imagePayweixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payweixin, "field 'rlPayweixin' and method 'onViewClicked'");
    target.rlPayweixin = Utils.castView(view, R.id.rl_payweixin, "field 'rlPayweixin'", RelativeLayout.class);
    viewSourceTarget2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageWhiteBar = Utils.findRequiredViewAsType(source, R.id.image_white_bar, "field 'imageWhiteBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_white_bar, "field 'rlWhiteBar' and method 'onViewClicked'");
    target.rlWhiteBar = Utils.castView(view, R.id.rl_white_bar, "field 'rlWhiteBar'", RelativeLayout.class);
    viewSourceTarget3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imagePerpaidCard = Utils.findRequiredViewAsType(source, R.id.image_perpaid_card, "field 'imagePerpaidCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_perpaid_card, "field 'rlPerpaidCard' and method 'onViewClicked'");
    target.rlPerpaidCard = Utils.castView(view, R.id.rl_perpaid_card, "field 'rlPerpaidCard'", RelativeLayout.class);
    viewSourceTarget4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imagePayoverpage = Utils.findRequiredViewAsType(source, R.id.image_payoverpage, "field 'imagePayoverpage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payoverage, "field 'rlPayoverage' and method 'onViewClicked'");
    target.rlPayoverage = Utils.castView(view, R.id.rl_payoverage, "field 'rlPayoverage'", RelativeLayout.class);
    viewSourceTarget5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageShareIntegral = Utils.findRequiredViewAsType(source, R.id.image_share_integral, "field 'imageShareIntegral'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share_integral, "field 'rlShareIntegral' and method 'onViewClicked'");
    target.rlShareIntegral = Utils.castView(view, R.id.rl_share_integral, "field 'rlShareIntegral'", RelativeLayout.class);
    viewSourceTarget6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The title bar's left and right containers share onViewClicked with the payment rows, so that
    // method's id switch must cover them too.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewSourceTarget7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewSourceTarget8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_iou_pay, "field 'rlIouPay' and method 'onViewClicked'");
    target.rlIouPay = Utils.castView(view, R.id.rl_iou_pay, "field 'rlIouPay'", RelativeLayout.class);
    viewSourceTarget9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayActivity target = this.target;
    // Because this.target is cleared before anything else, a repeated unbind throws here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object itself
    // is still referenced.
    target.tvArrivalpay = null;
    target.imagePayali = null;
    target.rlPayali = null;
    target.imagePayweixin = null;
    target.rlPayweixin = null;
    target.imageWhiteBar = null;
    target.rlWhiteBar = null;
    target.imagePerpaidCard = null;
    target.rlPerpaidCard = null;
    target.imagePayoverpage = null;
    target.rlPayoverage = null;
    target.imageShareIntegral = null;
    target.rlShareIntegral = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.rlIouPay = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // target; these calls assume the fields still hold the views set in the constructor.
    viewSourceTarget.setOnClickListener(null);
    viewSourceTarget = null;
    viewSourceTarget1.setOnClickListener(null);
    viewSourceTarget1 = null;
    viewSourceTarget2.setOnClickListener(null);
    viewSourceTarget2 = null;
    viewSourceTarget3.setOnClickListener(null);
    viewSourceTarget3 = null;
    viewSourceTarget4.setOnClickListener(null);
    viewSourceTarget4 = null;
    viewSourceTarget5.setOnClickListener(null);
    viewSourceTarget5 = null;
    viewSourceTarget6.setOnClickListener(null);
    viewSourceTarget6 = null;
    viewSourceTarget7.setOnClickListener(null);
    viewSourceTarget7 = null;
    viewSourceTarget8.setOnClickListener(null);
    viewSourceTarget8 = null;
    viewSourceTarget9.setOnClickListener(null);
    viewSourceTarget9 = null;
  }
}
