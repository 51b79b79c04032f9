/*
 * Connects PayWayActivity to its layout. Nine views are clickable: the two title containers, six
 * payment rows and the tvArrivalpay text. Each gets a debouncing listener that calls the single
 * onViewClicked method, which must tell them apart by view id. The six image fields and the other
 * title views are only looked up and cast. Each clickable view is also stored in a private field
 * here, so unbind can null the activity's fields and still reach every view to remove its
 * listener.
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

/**
 * Binds PayWayActivity's views into its fields and sends clicks to onViewClicked. unbind() undoes
 * this.
 */
public class PayWayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and any later unbind treats that null as already
   * cleared.
   */
  private PayWayActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  /**
   * This and the six fields below each hold one clickable view for unbind, apart from the
   * activity's own field that unbind nulls first.
   */
  private View viewRlPayali;

  private View viewRlPerpaidCard;

  private View viewRlPayweixin;

  private View viewRlWhiteBar;

  private View viewRlShareIntegral;

  private View viewRlPayoverage;

  private View viewTvArrivalpay;

  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // Looks views up under the window's decor view, which only holds them once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view has
    // another type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views follow one pattern: find, cast into the field, keep a reference here, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Every listener in this class does the same thing, a debounced call to onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Payment rows are bound as RelativeLayout. A layout that gives these ids another view type
    // makes the cast throw.
    view = Utils.findRequiredView(source, R.id.rl_payali, "field 'rlPayali' and method 'onViewClicked'");
    target.rlPayali = Utils.castView(view, R.id.rl_payali, "field 'rlPayali'", RelativeLayout.class);
    viewRlPayali = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payweixin, "field 'rlPayweixin' and method 'onViewClicked'");
    target.rlPayweixin = Utils.castView(view, R.id.rl_payweixin, "field 'rlPayweixin'", RelativeLayout.class);
    viewRlPayweixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A text view, not a row, is clickable here. It is cast as TextView and gets the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_arrivalpay, "field 'tvArrivalpay' and method 'onViewClicked'");
    target.tvArrivalpay = Utils.castView(view, R.id.tv_arrivalpay, "field 'tvArrivalpay'", TextView.class);
    viewTvArrivalpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six images have no click binding. onViewClicked never receives them, and unbind only
    // nulls their fields.
    target.imageWhiteBar = Utils.findRequiredViewAsType(source, R.id.image_white_bar, "field 'imageWhiteBar'", ImageView.class);
    target.imagePerpaidCard = Utils.findRequiredViewAsType(source, R.id.image_perpaid_card, "field 'imagePerpaidCard'", ImageView.class);
    target.imagePayoverpage = Utils.findRequiredViewAsType(source, R.id.image_payoverpage, "field 'imagePayoverpage'", ImageView.class);
    target.imagePayali = Utils.findRequiredViewAsType(source, R.id.image_payali, "field 'imagePayali'", ImageView.class);
    target.imagePayweixin = Utils.findRequiredViewAsType(source, R.id.image_payweixin, "field 'imagePayweixin'", ImageView.class);
    target.imageShareIntegral = Utils.findRequiredViewAsType(source, R.id.image_share_integral, "field 'imageShareIntegral'", ImageView.class);
    // The remaining four rows are bound after the images. The order of lookups does not matter,
    // because each is found by its own id.
    view = Utils.findRequiredView(source, R.id.rl_white_bar, "field 'rlWhiteBar' and method 'onViewClicked'");
    target.rlWhiteBar = Utils.castView(view, R.id.rl_white_bar, "field 'rlWhiteBar'", RelativeLayout.class);
    viewRlWhiteBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_perpaid_card, "field 'rlPerpaidCard' and method 'onViewClicked'");
    target.rlPerpaidCard = Utils.castView(view, R.id.rl_perpaid_card, "field 'rlPerpaidCard'", RelativeLayout.class);
    viewRlPerpaidCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payoverage, "field 'rlPayoverage' and method 'onViewClicked'");
    target.rlPayoverage = Utils.castView(view, R.id.rl_payoverage, "field 'rlPayoverage'", RelativeLayout.class);
    viewRlPayoverage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view. After the constructor, all nine click listeners are attached.
    view = Utils.findRequiredView(source, R.id.rl_share_integral, "field 'rlShareIntegral' and method 'onViewClicked'");
    target.rlShareIntegral = Utils.castView(view, R.id.rl_share_integral, "field 'rlShareIntegral'", RelativeLayout.class);
    viewRlShareIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayActivity target = this.target;
    // A repeated unbind stops here with an exception, because the view fields below are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 activity fields the constructor set. Code in the activity that uses them after
    // unbind will see null.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.rlPayali = null;
    target.rlPayweixin = null;
    target.tvArrivalpay = null;
    target.imageWhiteBar = null;
    target.imagePerpaidCard = null;
    target.imagePayoverpage = null;
    target.imagePayali = null;
    target.imagePayweixin = null;
    target.imageShareIntegral = null;
    target.rlWhiteBar = null;
    target.rlPerpaidCard = null;
    target.rlPayoverage = null;
    target.rlShareIntegral = null;

    // Each stored view has its listener removed and its reference dropped. Every one of the nine
    // is handled, in any order.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewRlPayali.setOnClickListener(null);
    viewRlPayali = null;
    viewRlPerpaidCard.setOnClickListener(null);
    viewRlPerpaidCard = null;
    viewRlPayweixin.setOnClickListener(null);
    viewRlPayweixin = null;
    viewRlWhiteBar.setOnClickListener(null);
    viewRlWhiteBar = null;
    viewRlShareIntegral.setOnClickListener(null);
    viewRlShareIntegral = null;
    viewRlPayoverage.setOnClickListener(null);
    viewRlPayoverage = null;
    // The text view's listener goes last. At this point the binding holds no views and no
    // activity.
    viewTvArrivalpay.setOnClickListener(null);
    viewTvArrivalpay = null;
  }
}
