/*
 * Binds the add-car screen's views to a WzdjAddCarActivity and sends clicks on seven of them to
 * its onViewClicked method. The constructor finds each required view by id under a root view,
 * casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps the view in a private field and installs a debouncing listener. unbind reverses this once:
 * it nulls every activity field, removes the seven listeners and drops its own references, so it
 * may run only once after construction.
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

public class WzdjAddCarActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * call is detected.
   */
  private WzdjAddCarActivity target;

  /**
   * These seven fields keep the clickable views so unbind can detach the listeners the constructor
   * set, even though the activity's own fields are already null by then.
   */
  private View leftLLView;
  private View rightLLView;
  private View etNumTypeView;
  private View tvCarTypeView;
  private View tvCarNumView;
  private View tvCarRegisterNumView;
  private View tvCityView;

  @UiThread
  public WzdjAddCarActivity_ViewBinding(WzdjAddCarActivity target) {
    // The window's decor view is the search root, so every bound id must already be in the
    // activity's content; setContentView has to run before this constructor, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzdjAddCarActivity_ViewBinding(final WzdjAddCarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, and then kept for unbind.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text only names the field in that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // A missing view fails here with a message naming both the field and the click method, before
    // any cast.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method; the activity tells them apart by the view's
        // id.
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
    // The plate-type EditText takes clicks too, and they go to onViewClicked like the text views'
    // clicks.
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
    // The views from here on get no listeners; they only become activity fields.
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    // line1 stays a plain View because no class is given to cast to.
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
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbFirstCar = Utils.findRequiredViewAsType(source, R.id.cb_first_car, "field 'cbFirstCar'", CheckBox.class);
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
    WzdjAddCarActivity target = this.target;
    // A second unbind fails here instead of reaching views that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the check above trips on any later call.
    this.target = null;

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
    target.tvCity = null;
    target.cbFirstCar = null;
    target.tvCphZq = null;
    target.ivCphZq = null;
    target.tvCjhZq = null;
    target.ivCjhZq = null;
    target.tvFdjZq = null;
    target.ivFdjZq = null;

    // Listeners are removed through the kept views, because the activity fields were nulled just
    // above.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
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
