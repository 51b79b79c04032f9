/*
 * Connects the first add-card screen's title bar, form fields and bank rows to
 * AddCxkBankNewActivity's fields. Clicks on four views (left_LL, right_LL, tv_address, btn_next)
 * go to its single onViewClicked, which branches on the view id. The layout must already be in
 * place when the binding is built, because each lookup throws if an id is absent. unbind nulls all
 * twenty fields, then detaches the four listeners, and works once per binding.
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

/**
 * Binds AddCxkBankNewActivity's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class AddCxkBankNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks that the bindings are gone.
   */
  private AddCxkBankNewActivity target;

  /**
   * Kept separately so unbind can remove the listeners after the activity's own fields are already
   * null.
   */
  private View viewTvAddress;

  private View viewLeftLL;

  private View viewBtnNext;

  private View viewRightLL;

  @UiThread
  public AddCxkBankNewActivity_ViewBinding(AddCxkBankNewActivity target) {
    // Delegates with the decor view, so the lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCxkBankNewActivity_ViewBinding(final AddCxkBankNewActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are found and cast in two steps, so the raw View can be stored for unbind
    // and the typed view for the field. A wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Debounced: a click that arrives before the main thread has processed the previous debounced
    // click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    // The address text acts as a button; its tap goes to onViewClicked like the title-bar buttons.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // edBankName is found and cast as TextView, not EditText, so the layout may hold either type
    // at ed_bank_name.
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
    target.llHjdz = Utils.findRequiredViewAsType(source, R.id.ll_hjdz, "field 'llHjdz'", LinearLayout.class);
    target.llYxdz = Utils.findRequiredViewAsType(source, R.id.ll_yxdz, "field 'llYxdz'", LinearLayout.class);
    target.llZhmc = Utils.findRequiredViewAsType(source, R.id.ll_zhmc, "field 'llZhmc'", LinearLayout.class);
    // Bound as a plain field with no click listener here.
    target.tv_search_bank = Utils.findRequiredViewAsType(source, R.id.tv_search_bank, "field 'tv_search_bank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCxkBankNewActivity target = this.target;
    // Guards against a double unbind; the check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.leftLL = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rightLL = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.edName = null;
    target.edIdcard = null;
    target.edEmail = null;
    target.tvAddress = null;
    target.edAddress = null;
    target.edBankName = null;
    target.edBankChildName = null;
    target.btnNext = null;
    target.llHjdz = null;
    target.llYxdz = null;
    target.llZhmc = null;
    target.tv_search_bank = null;

    // Detaching each listener breaks the reference from the view back to target that the anonymous
    // listener holds.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
