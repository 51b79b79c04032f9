/*
 * Binds every input, the credit-field container and the two clickable views of an
 * XHQAddBankActivity layout to its fields, and sends clicks on the back row and the submit label
 * to onViewClicked, which chooses by view id. Each lookup requires the id to exist in the layout
 * with the declared widget type, otherwise it throws. unbind clears all of this once; a second
 * call throws.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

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

public class XHQAddBankActivity_ViewBinding implements Unbinder {
  private XHQAddBankActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewLeftLL;

  private View viewTvSubmit;

  @UiThread
  public XHQAddBankActivity_ViewBinding(XHQAddBankActivity target) {
    // Searches from the window's decor view, covering all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XHQAddBankActivity_ViewBinding(final XHQAddBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read or written, not clicked, are looked up and type-checked in one call
    // and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCredit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    target.etQuota = Utils.findRequiredViewAsType(source, R.id.et_quota, "field 'etQuota'", EditText.class);
    target.etBillDate = Utils.findRequiredViewAsType(source, R.id.et_bill_date, "field 'etBillDate'", EditText.class);
    target.etRefundDate = Utils.findRequiredViewAsType(source, R.id.et_refund_date, "field 'etRefundDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debounce drops a second submit click that arrives before the first has been handled.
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
    XHQAddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind reaches the guard above.
    this.target = null;

    target.leftLL = null;
    target.tvTitle = null;
    target.etCardNo = null;
    target.etBankName = null;
    target.etPhone = null;
    target.llCredit = null;
    target.etQuota = null;
    target.etBillDate = null;
    target.etRefundDate = null;
    target.tvSubmit = null;

    // Removing the listeners releases the activity captured by the anonymous listeners.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
