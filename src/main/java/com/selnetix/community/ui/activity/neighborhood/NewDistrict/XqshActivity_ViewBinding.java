/*
 * Connects an XqshActivity to its views. The constructor looks up each required id, stores the
 * view in the matching activity field, and for the eight clickable ids also keeps the raw View
 * here and attaches a debouncing listener that forwards to target.onViewClicked. unbind() reverses
 * this once: it clears the activity's fields, then detaches those eight listeners through the
 * views kept here. The constructor must run after the activity's content view exists, and unbind()
 * may be called at most once per instance.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.view.sbyh.MyScrollView;
import com.selnetix.community.view.banner.BGABanner;

/**
 *  小区
 */
public class XqshActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled first thing in unbind(), so a null
   * value marks this binding as already cleared.
   */
  private XqshActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity field, because unbind() nulls
   * the activity fields before it removes the listeners and can reach the views only through these
   * references.
   */
  private View leftLLView;
  private View rightLLView;
  private View tvXqDetailTopView;
  private View tvYtlxTopView;
  private View tvQhxqTopView;
  private View tvXqDetailView;
  private View tvYtlxView;
  private View tvQhxqView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; if no content view is set yet, the first required lookup throws.
   */
  @UiThread
  public XqshActivity_ViewBinding(XqshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XqshActivity_ViewBinding(final XqshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not an ImageView; the quoted text names the field in that message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivZkxqTop = Utils.findRequiredViewAsType(source, R.id.iv_zkxq_top, "field 'ivZkxqTop'", ImageView.class);
    target.ivZkxq = Utils.findRequiredViewAsType(source, R.id.iv_zkxq, "field 'ivZkxq'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views are looked up and cast in two steps so the uncast View can be stored in
    // leftLLView as well as in the activity field.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set and
    // re-enables it on the next main-thread post, so a second tap in the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onViewClicked(View), which has to tell
        // the eight sources apart by v.getId().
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
    target.tvXqNameTop = Utils.findRequiredViewAsType(source, R.id.tv_xq_name_top, "field 'tvXqNameTop'", TextView.class);
    // The detail, ytlx and qhxq views each exist twice, once here with a Top suffix and once
    // further down without it; the two copies carry different ids, so a handler branching on
    // getId() needs a case for both.
    view = Utils.findRequiredView(source, R.id.tv_xq_detail_top, "field 'tvXqDetailTop' and method 'onViewClicked'");
    target.tvXqDetailTop = Utils.castView(view, R.id.tv_xq_detail_top, "field 'tvXqDetailTop'", TextView.class);
    tvXqDetailTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXqxqTop = Utils.findRequiredViewAsType(source, R.id.ll_xqxq_top, "field 'llXqxqTop'", LinearLayout.class);
    target.tvXqfzrTop = Utils.findRequiredViewAsType(source, R.id.tv_xqfzr_top, "field 'tvXqfzrTop'", TextView.class);
    target.tvSswyTop = Utils.findRequiredViewAsType(source, R.id.tv_sswy_top, "field 'tvSswyTop'", TextView.class);
    target.tvXqdzTop = Utils.findRequiredViewAsType(source, R.id.tv_xqdz_top, "field 'tvXqdzTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ytlx_top, "field 'tvYtlxTop' and method 'onViewClicked'");
    target.tvYtlxTop = Utils.castView(view, R.id.tv_ytlx_top, "field 'tvYtlxTop'", TextView.class);
    tvYtlxTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qhxq_top, "field 'tvQhxqTop' and method 'onViewClicked'");
    target.tvQhxqTop = Utils.castView(view, R.id.tv_qhxq_top, "field 'tvQhxqTop'", TextView.class);
    tvQhxqTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRightTop = Utils.findRequiredViewAsType(source, R.id.ll_right_top, "field 'llRightTop'", LinearLayout.class);
    target.rlXqTop = Utils.findRequiredViewAsType(source, R.id.rl_xq_top, "field 'rlXqTop'", RelativeLayout.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", TabLayout.class);
    target.llViewTop = Utils.findRequiredViewAsType(source, R.id.ll_view_top, "field 'llViewTop'", LinearLayout.class);
    // BGABanner, CustomViewPager1 and MyScrollView are checked by class just like the platform
    // widgets, so a layout that puts a different class at one of these ids fails binding.
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
    target.tvXqName = Utils.findRequiredViewAsType(source, R.id.tv_xq_name, "field 'tvXqName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xq_detail, "field 'tvXqDetail' and method 'onViewClicked'");
    target.tvXqDetail = Utils.castView(view, R.id.tv_xq_detail, "field 'tvXqDetail'", TextView.class);
    tvXqDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXqxq = Utils.findRequiredViewAsType(source, R.id.ll_xqxq, "field 'llXqxq'", LinearLayout.class);
    target.tvXqfzr = Utils.findRequiredViewAsType(source, R.id.tv_xqfzr, "field 'tvXqfzr'", TextView.class);
    target.tvSswy = Utils.findRequiredViewAsType(source, R.id.tv_sswy, "field 'tvSswy'", TextView.class);
    target.tvXqdz = Utils.findRequiredViewAsType(source, R.id.tv_xqdz, "field 'tvXqdz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ytlx, "field 'tvYtlx' and method 'onViewClicked'");
    target.tvYtlx = Utils.castView(view, R.id.tv_ytlx, "field 'tvYtlx'", TextView.class);
    tvYtlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qhxq, "field 'tvQhxq' and method 'onViewClicked'");
    target.tvQhxq = Utils.castView(view, R.id.tv_qhxq, "field 'tvQhxq'", TextView.class);
    tvQhxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlXq = Utils.findRequiredViewAsType(source, R.id.rl_xq, "field 'rlXq'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager1.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
  }

  /**
   * Releases in a fixed order: claim and clear target, null every activity field, then detach the
   * eight listeners through the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    XqshActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    // After this block the activity holds no references into the view tree; code in XqshActivity
    // that runs later must expect these fields to be null.
    target.ivLeft = null;
    target.ivZkxqTop = null;
    target.ivZkxq = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvXqNameTop = null;
    target.tvXqDetailTop = null;
    target.llXqxqTop = null;
    target.tvXqfzrTop = null;
    target.tvSswyTop = null;
    target.tvXqdzTop = null;
    target.tvYtlxTop = null;
    target.tvQhxqTop = null;
    target.llRightTop = null;
    target.rlXqTop = null;
    target.tabLayoutTop = null;
    target.llViewTop = null;
    target.bgaBanner = null;
    target.tvXqName = null;
    target.tvXqDetail = null;
    target.llXqxq = null;
    target.tvXqfzr = null;
    target.tvSswy = null;
    target.tvXqdz = null;
    target.tvYtlx = null;
    target.tvQhxq = null;
    target.llRight = null;
    target.rlXq = null;
    target.tabLayout = null;
    target.viewpage = null;
    target.scrollview = null;

    // Each listener captured target, so removing it drops the view's reference back to the
    // activity; nulling the field then leaves this binding holding no view either.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
    tvXqDetailTopView.setOnClickListener(null);
    tvXqDetailTopView = null;
    tvYtlxTopView.setOnClickListener(null);
    tvYtlxTopView = null;
    tvQhxqTopView.setOnClickListener(null);
    tvQhxqTopView = null;
    tvXqDetailView.setOnClickListener(null);
    tvXqDetailView = null;
    tvYtlxView.setOnClickListener(null);
    tvYtlxView = null;
    tvQhxqView.setOnClickListener(null);
    tvQhxqView = null;
  }
}
