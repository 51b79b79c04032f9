/*
 * Connects the views of one activity's layout to that activity's fields and sends clicks on six of
 * those views to its single onViewClicked handler. The constructor looks up each view by resource
 * id under a root view, casts it to the field's type and stores it on the target. It also keeps
 * its own reference to each clickable view. unbind reverses this by clearing the target's fields
 * and removing the listeners, and it works only once per binding.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class WzdjCarKscxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what rejects a second call.
   */
  private WzdjCarKscxActivity target;

  /**
   * Each clickable view is held apart from the target's field so that unbind can still remove its
   * listener after that field has been nulled.
   */
  private View leftLLView;

  private View etNumTypeView;

  private View tvCarTypeView;

  private View tvCarNumView;

  private View tvCarRegisterNumView;

  private View tvCityView;

  @UiThread
  public WzdjCarKscxActivity_ViewBinding(WzdjCarKscxActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // if this runs before the layout is set, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzdjCarKscxActivity_ViewBinding(final WzdjCarKscxActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped, then cast, stored and given a
    // listener.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The description string is used only in the exception message raised when the id is absent or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the shared handler can tell the six sources apart, for
        // example by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Although this is an EditText, it also gets a click listener, and its taps go to the same
    // handler as the others.
    view = Utils.findRequiredView(source, R.id.et_num_type, "field 'etNumType' and method 'onViewClicked'");
    target.etNumType = Utils.castView(view, R.id.et_num_type, "field 'etNumType'", EditText.class);
    etNumTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    tvCarNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    // Bound as a plain View because no narrower type is requested.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.etCarJiaNum = Utils.findRequiredViewAsType(source, R.id.et_car_jia_num, "field 'etCarJiaNum'", EditText.class);
    target.llCarJiaNum = Utils.findRequiredViewAsType(source, R.id.ll_car_jia_num, "field 'llCarJiaNum'", LinearLayout.class);
    target.etCarEngineNum = Utils.findRequiredViewAsType(source, R.id.et_car_engine_num, "field 'etCarEngineNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_register_num, "field 'tvCarRegisterNum' and method 'onViewClicked'");
    target.tvCarRegisterNum = Utils.castView(view, R.id.tv_car_register_num, "field 'tvCarRegisterNum'", TextView.class);
    tvCarRegisterNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is attached here, so the activity itself must read or react to its checked
    // state.
    target.cbFirstCar = Utils.findRequiredViewAsType(source, R.id.cb_first_car, "field 'cbFirstCar'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.llBottomKscx = Utils.findRequiredViewAsType(source, R.id.ll_bottom_kscx, "field 'llBottomKscx'", LinearLayout.class);
    target.tvCphZq = Utils.findRequiredViewAsType(source, R.id.tv_cph_zq, "field 'tvCphZq'", TextView.class);
    target.ivCphZq = Utils.findRequiredViewAsType(source, R.id.iv_cph_zq, "field 'ivCphZq'", ImageView.class);
    target.tvCjhZq = Utils.findRequiredViewAsType(source, R.id.tv_cjh_zq, "field 'tvCjhZq'", TextView.class);
    target.ivCjhZq = Utils.findRequiredViewAsType(source, R.id.iv_cjh_zq, "field 'ivCjhZq'", ImageView.class);
    target.tvFdjZq = Utils.findRequiredViewAsType(source, R.id.tv_fdj_zq, "field 'tvFdjZq'", TextView.class);
    target.ivFdjZq = Utils.findRequiredViewAsType(source, R.id.iv_fdj_zq, "field 'ivFdjZq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzdjCarKscxActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the activity reachable.
    this.target = null;

    // After this, any code in the activity that touches these fields sees null, so they must not
    // be used once unbound.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.etNumType = null;
    target.tvCarType = null;
    target.tvCarNum = null;
    target.etCarNum = null;
    target.line1 = null;
    target.etCarJiaNum = null;
    target.llCarJiaNum = null;
    target.etCarEngineNum = null;
    target.tvCarRegisterNum = null;
    target.cbFirstCar = null;
    target.tvCity = null;
    target.tvDown = null;
    target.llBottomKscx = null;
    target.tvCphZq = null;
    target.ivCphZq = null;
    target.tvCjhZq = null;
    target.ivCjhZq = null;
    target.tvFdjZq = null;
    target.ivFdjZq = null;

    // Each anonymous listener captured the final target, so removing it cuts the path from views
    // that may still be alive back to the activity.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    etNumTypeView.setOnClickListener(null);
    etNumTypeView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvCarNumView.setOnClickListener(null);
    tvCarNumView = null;
    tvCarRegisterNumView.setOnClickListener(null);
    tvCarRegisterNumView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
