/*
 * Connects an NHomeFragment to its inflated layout. The constructor fetches forty-one views by id
 * from source into the fragment's fields. Six of them also get click listeners that all forward to
 * the fragment's single onViewClicked: the two side containers plus tv_sqgg, tv_sqgg_top, tv_sqzx
 * and tv_sqzx_top. The six clickable views are also kept in private fields. That way unbind, which
 * must run once, can clear the fragment's view fields and still detach every listener.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MarqueeTextView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.view.sbyh.MyScrollView;
import com.selnetix.community.view.banner.BGABanner;

public class NHomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check at the top of unbind relies on this to reject a repeated
   * call.
   */
  private NHomeFragment target;

  /**
   * This field and the five below it repeat the clickable entries of the fragment, so their
   * listeners can be removed in unbind independently of the fragment's own fields.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewTvSqgg;

  private View viewTvSqggTop;

  private View viewTvSqzx;

  private View viewTvSqzxTop;

  /**
   * Must run on the main thread. Lookups happen in a fixed order, and any missing or mis-typed
   * view throws IllegalStateException. Fields assigned before that point stay set, so the fragment
   * is left partly bound.
   */
  @UiThread
  public NHomeFragment_ViewBinding(final NHomeFragment target, View source) {
    this.target = target;

    View view;
    // BGABanner, MyScrollView, MarqueeTextView and CustomViewPager1 are app classes, so the layout
    // must declare these types or subclasses at their ids for the typed lookups to succeed.
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
    target.ivDncy = Utils.findRequiredViewAsType(source, R.id.iv_dncy, "field 'ivDncy'", ImageView.class);
    target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'ivLineTop'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivShjf = Utils.findRequiredViewAsType(source, R.id.iv_shjf, "field 'ivShjf'", ImageView.class);
    target.ivWdxqgj = Utils.findRequiredViewAsType(source, R.id.iv_wdxqgj, "field 'ivWdxqgj'", ImageView.class);
    target.ivWdxqgjTop = Utils.findRequiredViewAsType(source, R.id.iv_wdxqgj_top, "field 'ivWdxqgjTop'", ImageView.class);
    target.ivXysh = Utils.findRequiredViewAsType(source, R.id.iv_xysh, "field 'ivXysh'", ImageView.class);
    // An untyped lookup followed by castView is used here because the plain view is needed both
    // for the listener and for viewLeftLL. The description names both the field and the method, so
    // a failure message points at both.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // All six listeners call the same onViewClicked, so any per-view behaviour has to come from
    // the view passed in. Debouncing suppresses a second click posted before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
    target.llEightTop = Utils.findRequiredViewAsType(source, R.id.ll_eight_top, "field 'llEightTop'", LinearLayout.class);
    target.llShjf = Utils.findRequiredViewAsType(source, R.id.ll_shjf, "field 'llShjf'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    target.llWdxqgj = Utils.findRequiredViewAsType(source, R.id.ll_wdxqgj, "field 'llWdxqgj'", LinearLayout.class);
    target.llWdxqgjTop = Utils.findRequiredViewAsType(source, R.id.ll_wdxqgj_top, "field 'llWdxqgjTop'", LinearLayout.class);
    target.llXqgj = Utils.findRequiredViewAsType(source, R.id.ll_xqgj, "field 'llXqgj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSq = Utils.findRequiredViewAsType(source, R.id.rl_sq, "field 'rlSq'", RelativeLayout.class);
    target.rlSqTop = Utils.findRequiredViewAsType(source, R.id.rl_sq_top, "field 'rlSqTop'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    // tvHb, tvShjf and tvXysh are cast to LinearLayout rather than TextView, so the views at these
    // ids must be LinearLayouts regardless of the field prefix.
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvShjf = Utils.findRequiredViewAsType(source, R.id.tv_shjf, "field 'tvShjf'", LinearLayout.class);
    // tv_sqgg and tv_sqgg_top, like tv_sqzx and tv_sqzx_top, are separate views with separate
    // listeners. A click on either copy reaches onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_sqgg, "field 'tvSqgg' and method 'onViewClicked'");
    target.tvSqgg = Utils.castView(view, R.id.tv_sqgg, "field 'tvSqgg'", TextView.class);
    viewTvSqgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqgg_top, "field 'tvSqggTop' and method 'onViewClicked'");
    target.tvSqggTop = Utils.castView(view, R.id.tv_sqgg_top, "field 'tvSqggTop'", TextView.class);
    viewTvSqggTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqzx, "field 'tvSqzx' and method 'onViewClicked'");
    target.tvSqzx = Utils.castView(view, R.id.tv_sqzx, "field 'tvSqzx'", TextView.class);
    viewTvSqzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqzx_top, "field 'tvSqzxTop' and method 'onViewClicked'");
    target.tvSqzxTop = Utils.castView(view, R.id.tv_sqzx_top, "field 'tvSqzxTop'", TextView.class);
    viewTvSqzxTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", MarqueeTextView.class);
    target.tvWdxqgj = Utils.findRequiredViewAsType(source, R.id.tv_wdxqgj, "field 'tvWdxqgj'", TextView.class);
    target.tvWdxqgjTop = Utils.findRequiredViewAsType(source, R.id.tv_wdxqgj_top, "field 'tvWdxqgjTop'", TextView.class);
    target.tvXysh = Utils.findRequiredViewAsType(source, R.id.tv_xysh, "field 'tvXysh'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager1.class);
    // viewpager and viewpagerTop are plain support ViewPagers, while viewpage uses
    // CustomViewPager1; all three are distinct ids.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpager_top, "field 'viewpagerTop'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NHomeFragment target = this.target;
    // The field is copied into a local and cleared before the rest of the teardown, so a repeat
    // call is rejected even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgaBanner = null;
    target.ivDncy = null;
    target.ivHb = null;
    target.ivLeft = null;
    target.ivLine = null;
    target.ivLineTop = null;
    target.ivRight = null;
    target.ivShjf = null;
    target.ivWdxqgj = null;
    target.ivWdxqgjTop = null;
    target.ivXysh = null;
    target.leftLL = null;
    target.llEight = null;
    target.llEightTop = null;
    target.llShjf = null;
    target.llTop = null;
    target.llTz = null;
    target.llWdxqgj = null;
    target.llWdxqgjTop = null;
    target.llXqgj = null;
    target.rightLL = null;
    target.rlSq = null;
    target.rlSqTop = null;
    target.rlTitle = null;
    target.scrollview = null;
    target.tvHb = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvShjf = null;
    target.tvSqgg = null;
    target.tvSqggTop = null;
    target.tvSqzx = null;
    target.tvSqzxTop = null;
    target.tvTitle = null;
    target.tvTz = null;
    target.tvWdxqgj = null;
    target.tvWdxqgjTop = null;
    target.tvXysh = null;
    target.viewpage = null;
    target.viewpager = null;
    target.viewpagerTop = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled. Dropping them also releases the anonymous listeners' captured reference to the
    // fragment.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewTvSqgg.setOnClickListener(null);
    viewTvSqgg = null;
    viewTvSqggTop.setOnClickListener(null);
    viewTvSqggTop = null;
    viewTvSqzx.setOnClickListener(null);
    viewTvSqzx = null;
    viewTvSqzxTop.setOnClickListener(null);
    viewTvSqzxTop = null;
  }
}
