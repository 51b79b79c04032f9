/*
 * Connects an XyshActivity to its views. Each required id is looked up under the source view and
 * stored in the matching activity field. The eleven ids from the activity's @OnClick list also get
 * a debouncing listener that forwards to onViewClicked, and their raw View is kept here. tvZnhk
 * and tvKjsk are bound as plain fields with no listener. unbind() clears the activity fields, then
 * detaches the eleven listeners through the kept views, and may be called only once.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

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
 *  信用生活
 */
public class XyshActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled at the start of unbind(), which is how a repeated unbind() is
   * detected.
   */
  private XyshActivity target;

  /**
   * Kept apart from the activity fields because unbind() nulls those first and can reach these
   * views to remove their listeners only through these references; there is one per clickable id,
   * eleven in all.
   */
  private View leftLLView;
  private View rightLLView;
  private View tvTzView;
  private View tvWkskView;
  private View tvWdkView;
  private View tvXykksView;
  private View tvJdcxView;
  private View tvZchyView;
  private View tvYqhyView;
  private View tvHyqyView;
  private View tvWdhyView;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view, or else the first required lookup throws IllegalStateException.
   */
  @UiThread
  public XyshActivity_ViewBinding(XyshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XyshActivity_ViewBinding(final XyshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view is of a different class.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // A clickable id is found and cast separately so the uncast View can also be kept in
    // leftLLView for unbind().
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing listener ignores a click that arrives before its shared enabled flag is reset
    // on the next main-thread post, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same target.onViewClicked(View), which tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // tvZnhk and tvKjsk are bound without a listener here; their clicks are handled by the
    // listeners XyshActivity sets in initViews, which depend on these fields being assigned first.
    target.tvZnhk = Utils.findRequiredViewAsType(source, R.id.tv_znhk, "field 'tvZnhk'", TextView.class);
    target.tvKjsk = Utils.findRequiredViewAsType(source, R.id.tv_kjsk, "field 'tvKjsk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tz, "field 'tvTz' and method 'onViewClicked'");
    target.tvTz = Utils.castView(view, R.id.tv_tz, "field 'tvTz'", TextView.class);
    tvTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wksk, "field 'tvWksk' and method 'onViewClicked'");
    target.tvWksk = Utils.castView(view, R.id.tv_wksk, "field 'tvWksk'", TextView.class);
    tvWkskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdk, "field 'tvWdk' and method 'onViewClicked'");
    target.tvWdk = Utils.castView(view, R.id.tv_wdk, "field 'tvWdk'", TextView.class);
    tvWdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xykks, "field 'tvXykks' and method 'onViewClicked'");
    target.tvXykks = Utils.castView(view, R.id.tv_xykks, "field 'tvXykks'", TextView.class);
    tvXykksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jdcx, "field 'tvJdcx' and method 'onViewClicked'");
    target.tvJdcx = Utils.castView(view, R.id.tv_jdcx, "field 'tvJdcx'", TextView.class);
    tvJdcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zchy, "field 'tvZchy' and method 'onViewClicked'");
    target.tvZchy = Utils.castView(view, R.id.tv_zchy, "field 'tvZchy'", TextView.class);
    tvZchyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqhy, "field 'tvYqhy' and method 'onViewClicked'");
    target.tvYqhy = Utils.castView(view, R.id.tv_yqhy, "field 'tvYqhy'", TextView.class);
    tvYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyqy, "field 'tvHyqy' and method 'onViewClicked'");
    target.tvHyqy = Utils.castView(view, R.id.tv_hyqy, "field 'tvHyqy'", TextView.class);
    tvHyqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdhy, "field 'tvWdhy' and method 'onViewClicked'");
    target.tvWdhy = Utils.castView(view, R.id.tv_wdhy, "field 'tvWdhy'", TextView.class);
    tvWdhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
  }

  /**
   * Runs in a fixed order: take and clear target, null all activity fields, then detach the
   * listeners through the kept views; the activity must not use its bound fields afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    XyshActivity target = this.target;
    // A second unbind() finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no references into the view tree, so any later code that
    // reads these fields sees null.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvZnhk = null;
    target.tvKjsk = null;
    target.tvTz = null;
    target.tvWksk = null;
    target.tvWdk = null;
    target.tvXykks = null;
    target.tvJdcx = null;
    target.llTop1 = null;
    target.tvZchy = null;
    target.tvYqhy = null;
    target.tvHyqy = null;
    target.tvWdhy = null;
    target.llTop2 = null;

    // Removing each listener drops the view's reference back to the activity, which the listener
    // captured as target; nulling the field then frees the view from this binding too.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
    tvTzView.setOnClickListener(null);
    tvTzView = null;
    tvWkskView.setOnClickListener(null);
    tvWkskView = null;
    tvWdkView.setOnClickListener(null);
    tvWdkView = null;
    tvXykksView.setOnClickListener(null);
    tvXykksView = null;
    tvJdcxView.setOnClickListener(null);
    tvJdcxView = null;
    tvZchyView.setOnClickListener(null);
    tvZchyView = null;
    tvYqhyView.setOnClickListener(null);
    tvYqhyView = null;
    tvHyqyView.setOnClickListener(null);
    tvHyqyView = null;
    tvWdhyView.setOnClickListener(null);
    tvWdhyView = null;
  }
}
