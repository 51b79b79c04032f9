/*
 * Connects RealNameNewActivity's @BindView fields and its @OnClick handler to the views under a
 * root view. The one-argument constructor uses the window's decor view as that root. The other
 * constructor looks up every view by id, failing when one is missing or of the wrong type. It
 * gives left_LL, right_LL, tv_address and btn_next a debouncing listener that calls onViewClicked.
 * unbind clears the fields and those listeners and may run only once.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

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

public class RealNameNewActivity_ViewBinding implements Unbinder {
  private RealNameNewActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove listeners after those fields
   * are cleared.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewTvAddress;

  private View viewBtnNext;

  @UiThread
  public RealNameNewActivity_ViewBinding(RealNameNewActivity target) {
    // With the decor view as root, ids are looked up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameNewActivity_ViewBinding(final RealNameNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view is not of the given class.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views are first fetched as plain View so the same reference can be kept for unbind
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked, which
    // then switches on the view id.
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
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_search_bank = Utils.findRequiredViewAsType(source, R.id.tv_search_bank, "field 'tv_search_bank'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", TextView.class);
    target.edBankChildName = Utils.findRequiredViewAsType(source, R.id.ed_bank_child_name, "field 'edBankChildName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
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
    RealNameNewActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the views after unbinding.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.edName = null;
    target.edIdcard = null;
    target.edEmail = null;
    target.tvAddress = null;
    target.tv_search_bank = null;
    target.edAddress = null;
    target.edBankName = null;
    target.edBankChildName = null;
    target.btnNext = null;

    // Listeners are removed through the saved views, since the target's fields were just cleared.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
