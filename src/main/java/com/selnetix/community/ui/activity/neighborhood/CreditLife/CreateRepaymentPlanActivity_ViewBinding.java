/*
 * Binds the views of CreateRepaymentPlanActivity's layout to its fields and routes clicks on four
 * of them to its single onViewClicked method. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up each required view by id, casts
 * it and assigns it, and keeps the four clickable views in its own fields. unbind must follow a
 * completed binding and works once: it nulls the activity's fields, detaches the four click
 * listeners and drops the stored views.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class CreateRepaymentPlanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private CreateRepaymentPlanActivity target;

  /**
   * These four views are kept apart from the activity's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewPaymentDay;

  private View viewOk;

  @UiThread
  public CreateRepaymentPlanActivity_ViewBinding(CreateRepaymentPlanActivity target) {
    // The decor view spans the whole window, so this must run after the activity's layout is set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRepaymentPlanActivity_ViewBinding(final CreateRepaymentPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so removing any of these ids from the layout breaks binding at once.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views are fetched untyped and cast afterwards so the same View instance can fill
    // the field, be stored for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks; all four clickable views share onViewClicked, which must tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_day, "field 'tvPaymentDay' and method 'onViewClicked'");
    target.tvPaymentDay = Utils.castView(view, R.id.tv_payment_day, "field 'tvPaymentDay'", TextView.class);
    viewPaymentDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYck = Utils.findRequiredViewAsType(source, R.id.tv_yck, "field 'tvYck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups only assign fields; none of these views gets a listener here.
    target.tvXyb = Utils.findRequiredViewAsType(source, R.id.tv_xyb, "field 'tvXyb'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.llCreatePlan = Utils.findRequiredViewAsType(source, R.id.ll_create_plan, "field 'llCreatePlan'", LinearLayout.class);
    target.llHkjh = Utils.findRequiredViewAsType(source, R.id.ll_hkjh, "field 'llHkjh'", LinearLayout.class);
    target.listviewHkjh = Utils.findRequiredViewAsType(source, R.id.listview_hkjh, "field 'listviewHkjh'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRepaymentPlanActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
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
    target.tvBankNum = null;
    target.etCardNum = null;
    target.tvPaymentDay = null;
    target.tvYck = null;
    target.tvOk = null;
    target.tvXyb = null;
    target.listView = null;
    target.llCreatePlan = null;
    target.llHkjh = null;
    target.listviewHkjh = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // just set to null.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewPaymentDay.setOnClickListener(null);
    viewPaymentDay = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
