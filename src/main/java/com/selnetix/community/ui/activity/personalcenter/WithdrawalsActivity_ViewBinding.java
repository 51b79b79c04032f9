/*
 * Binds the withdrawal screen's views from a view hierarchy onto the activity's fields, sends
 * clicks on seven views to the activity's single onViewClicked handler, and undoes all of it in
 * unbind. The one-argument constructor passes the window's decor view to the two-argument one,
 * which does every lookup with Butter Knife's required-view helpers; these throw if an id is
 * missing or the view has the wrong type. Each clickable view is also kept in a private field so
 * unbind can detach its listener. A second unbind call throws, because the first one clears
 * target.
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

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind nulls this reference, and that null is how a repeated
   * unbind is detected.
   */
  private WithdrawalsActivity target;

  /**
   * These click-source references exist only so unbind can remove the listeners; for fee_options
   * this field is the binding's sole reference, since the activity gets no field for it.
   */
  private View viewFeeOptions;

  private View viewRlTxfs;

  private View viewLeftLL;

  private View viewRightLL;

  private View viewTvAll;

  private View viewRlBank;

  private View viewTvDown;

  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    // The decor view makes lookups search the whole window, so this must run after the activity's
    // content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast into the activity
    // field, stored for unbind, then given a listener.
    View view;
    target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", EditText.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The description string only feeds the exception message when the id is absent, naming both
    // the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener drops a click that arrives right after one already handled, so a
    // fast double tap calls onViewClicked once; since all seven views share that handler, it must
    // tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    viewRlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_txfs, "field 'rlTxfs' and method 'onViewClicked'");
    target.rlTxfs = Utils.castView(view, R.id.rl_txfs, "field 'rlTxfs'", RelativeLayout.class);
    viewRlTxfs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFwsj = Utils.findRequiredViewAsType(source, R.id.tv_fwsj, "field 'tvFwsj'", TextView.class);
    target.tvHl = Utils.findRequiredViewAsType(source, R.id.tv_hl, "field 'tvHl'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTxfs = Utils.findRequiredViewAsType(source, R.id.tv_txfs, "field 'tvTxfs'", TextView.class);
    target.tvTxfsType = Utils.findRequiredViewAsType(source, R.id.tv_txfs_type, "field 'tvTxfsType'", TextView.class);
    // Bound only for clicks: no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.fee_options, "method 'onViewClicked'");
    viewFeeOptions = view;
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
    // Copied to a local before the field is nulled, so the resets below still reach the activity.
    WithdrawalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyNum = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.leftLL = null;
    target.line1 = null;
    target.ll_bottom = null;
    target.rightLL = null;
    target.rlBank = null;
    target.rlTitle = null;
    target.rlTxfs = null;
    target.tvAll = null;
    target.tvAvailable = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvDown = null;
    target.tvFwsj = null;
    target.tvHl = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvTxfs = null;
    target.tvTxfsType = null;

    // Each listener captured the final target parameter, so clearing the listeners stops these
    // views from keeping the activity reachable through this binding.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewRlBank.setOnClickListener(null);
    viewRlBank = null;
    viewRlTxfs.setOnClickListener(null);
    viewRlTxfs = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    viewFeeOptions.setOnClickListener(null);
    viewFeeOptions = null;
  }
}
