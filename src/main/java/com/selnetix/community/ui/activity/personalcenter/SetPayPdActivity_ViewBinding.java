/*
 * Assigns each of SetPayPdActivity's fourteen view fields from its layout. It attaches debounced
 * click listeners to the two title-bar containers, the send-code button and the submit button, and
 * all four call onViewClicked. The four clickable views are also held here, so unbind() can clear
 * the activity's fields first and then remove their listeners.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds SetPayPdActivity's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class SetPayPdActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; unbind() nulls it and treats null as already unbound.
   */
  private SetPayPdActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  /**
   * tvGetSms and tvSubmit are held here too, since they are the only views outside the title bar
   * with listeners to remove.
   */
  private View viewTvGetSms;

  private View viewTvSubmit;

  /**
   * Resolves views from the decor view, so call it only after the activity's layout is in place.
   */
  @UiThread
  public SetPayPdActivity_ViewBinding(SetPayPdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPdActivity_ViewBinding(final SetPayPdActivity target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped view throws IllegalStateException with the quoted field name, so a
    // renamed id in the layout shows up as a crash at binding time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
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
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The send-code button is looked up once and used three ways: cast into tvGetSms, kept in
    // viewTvGetSms, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    viewTvGetSms = view;
    // With debouncing, two clicks delivered before the main thread's next pass reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Submit gets the same debounced routing, and onViewClicked tells it apart by id.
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
    SetPayPdActivity target = this.target;
    // A second unbind() throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvPhone = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvSubmit = null;

    // Listeners are removed last, through the private copies; removing them lets go of the
    // captured activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
