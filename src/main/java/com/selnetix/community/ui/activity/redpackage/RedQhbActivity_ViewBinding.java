/*
 * Binds RedQhbActivity. Twenty fields, including a RecyclerView, a Baidu MapView, three progress
 * bars and a banner, are looked up by id under a root view and type-checked. Ten of them also get
 * debouncing click listeners that call the activity's single onViewClicked, and each clickable
 * view is kept in its own field so unbind can detach it. unbind nulls the twenty activity fields,
 * removes the ten listeners and refuses a second call.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selnetix.community.R;
import com.selnetix.community.view.banner.BGABanner;

/**
 * Binds RedQhbActivity's views into its fields and sends clicks to onViewClicked. unbind() undoes
 * this.
 */
public class RedQhbActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeat call is detected.
   */
  private RedQhbActivity target;

  /**
   * One field per clickable view, ten in all, each existing only so unbind can clear that view's
   * listener.
   */
  private View viewIvFh;

  private View viewIvFhb;

  private View viewLlHbd;

  private View viewIvShq;

  private View viewIvQt;

  private View viewIvHbjl;

  private View viewIvHddqwz;

  private View viewIvWh;

  private View viewTvTime;

  private View viewTvNlcs;

  @UiThread
  public RedQhbActivity_ViewBinding(RedQhbActivity target) {
    // The decor view is the search root, so the content view has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failing lookup throws IllegalStateException with the quoted field name and leaves the fields
   * bound so far assigned.
   */
  @UiThread
  public RedQhbActivity_ViewBinding(final RedQhbActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched untyped, then cast into the field, so one reference serves
    // the field, the saved view and the listener.
    view = Utils.findRequiredView(source, R.id.iv_fhb, "field 'ivFhb' and method 'onViewClicked'");
    target.ivFhb = Utils.castView(view, R.id.iv_fhb, "field 'ivFhb'", ImageView.class);
    viewIvFhb = view;
    // All ten listeners go through one debounce flag. A tap on any of them shortly after another,
    // before the main thread resets the flag, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hddqwz, "field 'ivHddqwz' and method 'onViewClicked'");
    target.ivHddqwz = Utils.castView(view, R.id.iv_hddqwz, "field 'ivHddqwz'", ImageView.class);
    viewIvHddqwz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this list get no listener and no saved reference.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvFk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tvFk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nlcs, "field 'tvNlcs' and method 'onViewClicked'");
    target.tvNlcs = Utils.castView(view, R.id.tv_nlcs, "field 'tvNlcs'", TextView.class);
    viewTvNlcs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLqnl = Utils.findRequiredViewAsType(source, R.id.tv_lqnl, "field 'tvLqnl'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The MapView is only found and stored here; this class makes none of its lifecycle calls.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_fh, "field 'ivFh' and method 'onViewClicked'");
    target.ivFh = Utils.castView(view, R.id.iv_fh, "field 'ivFh'", ImageView.class);
    viewIvFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hbjl, "field 'ivHbjl' and method 'onViewClicked'");
    target.ivHbjl = Utils.castView(view, R.id.iv_hbjl, "field 'ivHbjl'", ImageView.class);
    viewIvHbjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qt, "field 'ivQt' and method 'onViewClicked'");
    // Despite the iv prefix this view is cast to TextView, so the layout must declare a TextView
    // or a subclass under iv_qt.
    target.ivQt = Utils.castView(view, R.id.iv_qt, "field 'ivQt'", TextView.class);
    viewIvQt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shq, "field 'ivShq' and method 'onViewClicked'");
    target.ivShq = Utils.castView(view, R.id.iv_shq, "field 'ivShq'", ImageView.class);
    viewIvShq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hbd, "field 'llHbd' and method 'onViewClicked'");
    target.llHbd = Utils.castView(view, R.id.ll_hbd, "field 'llHbd'", LinearLayout.class);
    viewLlHbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
    // Bound under the exact field name ll_ban, so renaming the activity field means changing this
    // line and unbind as well.
    target.ll_ban = Utils.findRequiredViewAsType(source, R.id.ll_ban, "field 'll_ban'", LinearLayout.class);
    // Last of the ten click sources; onViewClicked receives the tapped view and must tell them
    // apart itself.
    view = Utils.findRequiredView(source, R.id.iv_wh, "field 'ivWh' and method 'onViewClicked'");
    target.ivWh = Utils.castView(view, R.id.iv_wh, "field 'ivWh'", ImageView.class);
    viewIvWh = view;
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
    RedQhbActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twenty fields are cleared, matching the twenty assigned in the constructor; a field added to
    // the activity must be handled in both places.
    target.ivFhb = null;
    target.ivHddqwz = null;
    target.recyclerView = null;
    target.tvFk = null;
    target.tvNlcs = null;
    target.tvLqnl = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.map = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.ivFh = null;
    target.ivHbjl = null;
    target.ivQt = null;
    target.ivShq = null;
    target.llHbd = null;
    target.bgaBanner = null;
    target.ll_ban = null;
    target.ivWh = null;

    // Listeners are removed in a different order from binding, which makes no difference because
    // each removal is independent.
    viewIvFh.setOnClickListener(null);
    viewIvFh = null;
    viewIvFhb.setOnClickListener(null);
    viewIvFhb = null;
    viewLlHbd.setOnClickListener(null);
    viewLlHbd = null;
    viewIvShq.setOnClickListener(null);
    viewIvShq = null;
    viewIvQt.setOnClickListener(null);
    viewIvQt = null;
    viewIvHbjl.setOnClickListener(null);
    viewIvHbjl = null;
    viewIvHddqwz.setOnClickListener(null);
    viewIvHddqwz = null;
    viewIvWh.setOnClickListener(null);
    viewIvWh = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvNlcs.setOnClickListener(null);
    viewTvNlcs = null;
  }
}
