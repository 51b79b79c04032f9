/*
 * Connects RealNameNewNextActivity to its layout: the constructor looks up each annotated view by
 * ID in the given root, stores it in the matching activity field, and gives the six clickable
 * views a listener that forwards to onViewClicked. Those six views are also kept in this object's
 * own fields, so unbind can remove their listeners after clearing the activity's references. The
 * constructor must run before the activity reads any bound field, and unbind may run only once.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The target field doubles as the bound or unbound flag: it is non-null between the constructor
 * and unbind.
 */
public class RealNameNewNextActivity_ViewBinding implements Unbinder {
  private RealNameNewNextActivity target;

  /**
   * This field and the five like it keep each clickable view only so unbind can detach its
   * listener.
   */
  private View view2131296415;

  private View view2131296775;

  private View view2131296774;

  private View view2131296815;

  private View view2131297285;

  private View view2131296890;

  /**
   * With no root given, lookups start from the activity window's decor view, which holds the whole
   * content layout.
   */
  @UiThread
  public RealNameNewNextActivity_ViewBinding(RealNameNewNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field from the ID named in its own BindView annotation; the string passed with
   * each lookup names the field and method that appear in the error reported when a required view
   * is missing.
   */
  @UiThread
  public RealNameNewNextActivity_ViewBinding(final RealNameNewNextActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Views with a click handler are found as plain Views first, so the same reference can receive
    // the listener and be cast to the field's type.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    view2131296890 = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClicked, where the view's ID selects the action.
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
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onViewClicked'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", RoundedImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_b, "field 'ivIdcardB' and method 'onViewClicked'");
    target.ivIdcardB = Utils.castView(view, R.id.iv_idcard_b, "field 'ivIdcardB'", RoundedImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scsfz, "field 'ivScsfz' and method 'onViewClicked'");
    target.ivScsfz = Utils.castView(view, R.id.iv_scsfz, "field 'ivScsfz'", RoundedImageView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-number field is found last, after every view whose click is handled, and only
    // before this point may onViewClicked assume its fields are set.
    target.edBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bankNum, "field 'edBankNum'", EditText.class);
  }

  /**
   * A second call throws IllegalStateException, because target was already cleared by the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealNameNewNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as released.
    this.target = null;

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
    target.edPhone = null;
    target.ivIdcardZ = null;
    target.ivIdcardB = null;
    target.ivScsfz = null;
    target.btnNext = null;
    target.edBankNum = null;

    // Removing each listener before dropping its reference keeps the views from calling
    // onViewClicked on an activity that is no longer bound.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
