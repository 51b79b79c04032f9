/*
 * Binds MainActivity's annotated fields to views found under a root view and wires the five tab
 * containers' clicks to MainActivity.onClick. Each lookup fails with an error naming the field if
 * its id is missing or has the wrong type. The click containers are kept here so that unbind can
 * detach their listeners. unbind clears every bound field and the listeners, and may be called
 * only once.
 */
package com.selnetix.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind sets it to null, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Each tab container is stored separately so unbind can remove its click listener.
   */
  private View viewLlFw;

  private View viewLlLlq;

  private View viewLlSq;

  private View viewLlWd;

  private View viewLlXx;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;
    View view;
    // The quoted text is used only in the error message thrown when the view is missing or has
    // another type.
    target.ivLlq = Utils.findRequiredViewAsType(source, R.id.iv_llq, "field 'ivLlq'", ImageView.class);
    target.tvLlq = Utils.findRequiredViewAsType(source, R.id.tv_llq, "field 'tvLlq'", TextView.class);
    // One lookup serves both the field and the click source, so the description names both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.ll_llq, "field 'llLlq' and method 'onClick'");
    target.llLlq = Utils.castView(view, R.id.ll_llq, "field 'llLlq'", LinearLayout.class);
    viewLlLlq = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivFw = Utils.findRequiredViewAsType(source, R.id.iv_fw, "field 'ivFw'", ImageView.class);
    target.tvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fw, "field 'llFw' and method 'onClick'");
    target.llFw = Utils.castView(view, R.id.ll_fw, "field 'llFw'", LinearLayout.class);
    viewLlFw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivXx = Utils.findRequiredViewAsType(source, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xx, "field 'llXx' and method 'onClick'");
    target.llXx = Utils.castView(view, R.id.ll_xx, "field 'llXx'", LinearLayout.class);
    viewLlXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivTx is bound like the others but gets no click listener.
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.ivSq = Utils.findRequiredViewAsType(source, R.id.iv_sq, "field 'ivSq'", ImageView.class);
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onClick'");
    target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
    viewLlSq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivWd = Utils.findRequiredViewAsType(source, R.id.iv_wd, "field 'ivWd'", ImageView.class);
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wd, "field 'llWd' and method 'onClick'");
    target.llWd = Utils.castView(view, R.id.ll_wd, "field 'llWd'", LinearLayout.class);
    viewLlWd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutMainBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'layoutMainBottom'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and clearing the field first makes a second unbind call throw instead of
    // running twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLlq = null;
    target.tvLlq = null;
    target.llLlq = null;
    target.ivFw = null;
    target.tvFw = null;
    target.llFw = null;
    target.ivXx = null;
    target.tvXx = null;
    target.llXx = null;
    target.ivTx = null;
    target.ivSq = null;
    target.tvSq = null;
    target.llSq = null;
    target.ivWd = null;
    target.tvWd = null;
    target.llWd = null;
    target.layoutMainBottom = null;
    target.line1 = null;
    target.content = null;
    target.activityMain = null;

    // Removing the listeners drops their closures, which capture the activity, from the views.
    viewLlLlq.setOnClickListener(null);
    viewLlLlq = null;
    viewLlFw.setOnClickListener(null);
    viewLlFw = null;
    viewLlXx.setOnClickListener(null);
    viewLlXx = null;
    viewLlSq.setOnClickListener(null);
    viewLlSq = null;
    viewLlWd.setOnClickListener(null);
    viewLlWd = null;
  }
}
