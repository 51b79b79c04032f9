/*
 * Connects a BillScreenActivity's fields to the views in its layout: title bar, type selectors,
 * day and month rows, three PickerViews and a ListView. Five of those views send clicks to the
 * same onViewClicked method. The constructor looks up each view by id under a root view, which is
 * the window's decor view by default, and casts it where a specific type is needed. It keeps each
 * clickable view in its own field. unbind nulls every activity field, then detaches all five
 * listeners, and throws if it runs a second time.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import org.feezu.liuli.timeselector.view.PickerView;

public class BillScreenActivity_ViewBinding implements Unbinder {
  private BillScreenActivity target;

  /**
   * One field per clickable view. unbind uses these to detach the listeners after the matching
   * activity fields are already null.
   */
  private View leftLLView;
  private View rightLLView;
  private View tvTypeView;
  private View tvScreenTypeView;
  private View ivClearView;

  @UiThread
  public BillScreenActivity_ViewBinding(BillScreenActivity target) {
    // The decor view covers the whole window, so the content layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillScreenActivity_ViewBinding(final BillScreenActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // Each listener is debounced, which filters rapid repeat taps before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClicked, which must branch on the view's id.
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
    // tv_type is both a stored TextView and a click source, so the view is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as tv_type: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_screen_type, "field 'tvScreenType' and method 'onViewClicked'");
    target.tvScreenType = Utils.castView(view, R.id.tv_screen_type, "field 'tvScreenType'", TextView.class);
    tvScreenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    // No cast here, because the field's type is plain View; only its presence in the layout is
    // checked.
    target.vStartDayLine = Utils.findRequiredView(source, R.id.v_start_day_line, "field 'vStartDayLine'");
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
    target.vEndDayLine = Utils.findRequiredView(source, R.id.v_end_day_line, "field 'vEndDayLine'");
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.vMonthLine = Utils.findRequiredView(source, R.id.v_month_line, "field 'vMonthLine'");
    // ivClear is the last clickable view. Any change here must also be mirrored in unbind's
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // PickerView comes from the time selector library. A layout that uses a different widget class
    // for these ids fails the type check here.
    target.yearPv = Utils.findRequiredViewAsType(source, R.id.year_pv, "field 'yearPv'", PickerView.class);
    target.monthPv = Utils.findRequiredViewAsType(source, R.id.month_pv, "field 'monthPv'", PickerView.class);
    target.dayPv = Utils.findRequiredViewAsType(source, R.id.day_pv, "field 'dayPv'", PickerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillScreenActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the object counts as unbound even if a later step fails.
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvType = null;
    target.tvScreenType = null;
    target.tvStartDay = null;
    target.vStartDayLine = null;
    target.tvEndDay = null;
    target.vEndDayLine = null;
    target.llDay = null;
    target.tvMonth = null;
    target.vMonthLine = null;
    target.ivClear = null;
    target.yearPv = null;
    target.monthPv = null;
    target.dayPv = null;
    target.listView = null;
    target.llMonth = null;

    // Listeners are removed in the same order they were attached. Each removal drops a listener
    // that holds the activity.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvScreenTypeView.setOnClickListener(null);
    tvScreenTypeView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
