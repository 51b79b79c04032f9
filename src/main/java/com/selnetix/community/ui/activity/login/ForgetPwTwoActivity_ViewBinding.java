/*
 * Binds ForgetPwTwoActivity's back row, title, back text, the two password fields and the submit
 * text with ButterKnife. The back row and tvDown both forward clicks to onViewClicked, which
 * switches on the view id. unbind clears the six fields and both listeners and can run only once.
 */
package com.selnetix.community.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class ForgetPwTwoActivity_ViewBinding implements Unbinder {
  private ForgetPwTwoActivity target;

  /**
   * The binding's own reference to the back row, so its listener can be removed after the
   * activity's field is nulled.
   */
  private View viewLeftLL;

  private View viewTvDown;

  @UiThread
  public ForgetPwTwoActivity_ViewBinding(ForgetPwTwoActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwTwoActivity_ViewBinding(final ForgetPwTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if left_LL is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etPw2 = Utils.findRequiredViewAsType(source, R.id.et_pw2, "field 'etPw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewTvDown = view;
    // The debouncing listener drops a click that arrives before clicking is re-enabled on the main
    // thread, so a double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwTwoActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.etPw = null;
    target.etPw2 = null;
    target.tvDown = null;

    // Clearing the listeners releases the activity that they captured.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
  }
}
