/*
 * Binds TransferActivity's text and input fields from its layout and routes clicks on four views,
 * tv_right, history_beneficiary, tv_down and left_LL, to onClick. Those four views are kept in
 * private fields, so unbind() can remove their listeners after nulling the activity's eight
 * fields.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds TransferActivity's views into its fields and sends clicks to onClick. unbind() undoes
 * this.
 */
public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and the guard in unbind() relies on that.
   */
  private TransferActivity target;

  /**
   * left_LL has no field on the activity, so this is the binding's only reference to it and the
   * only way to clear its listener.
   */
  private View viewLeftLL;

  private View viewHistoryBeneficiary;

  private View viewTvRight;

  private View viewTvDown;

  /**
   * Searches from the decor view, which needs the content view already set.
   */
  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click source; its description names both, so a lookup failure
    // says which one broke.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.history_beneficiary, "field 'historyBeneficiary' and method 'onClick'");
    target.historyBeneficiary = Utils.castView(view, R.id.history_beneficiary, "field 'historyBeneficiary'", TextView.class);
    viewHistoryBeneficiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.beneficiary = Utils.findRequiredViewAsType(source, R.id.beneficiary, "field 'beneficiary'", TextView.class);
    // Inputs such as edNum and phoneNumber get fields only, with no listener.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onClick'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, since left_LL is bound for clicks alone and cast to
    // nothing.
    view = Utils.findRequiredView(source, R.id.left_LL, "method 'onClick'");
    viewLeftLL = view;
    // Debounced like the others, so clicks arriving before the previous one is processed are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvAvailable = null;
    target.phoneNumber = null;
    target.historyBeneficiary = null;
    target.beneficiary = null;
    target.edNum = null;
    target.tvDown = null;

    // Removing the listeners frees the anonymous instances that captured the activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewHistoryBeneficiary.setOnClickListener(null);
    viewHistoryBeneficiary = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
  }
}
