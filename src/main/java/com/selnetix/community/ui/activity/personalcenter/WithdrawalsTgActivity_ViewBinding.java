/*
 * Binds the views of WithdrawalsTgActivity's layout to the activity's fields with Butter Knife,
 * then clears them again. The two-argument constructor looks up each view id under a source view,
 * stores it on the target, and gives seven clickable views a debounced listener that forwards to
 * target.onViewClicked. The views that carry listeners are also kept in this object's own fields,
 * so unbind can detach those listeners after the activity's fields are nulled. Construct it only
 * after the activity's layout is in place, and call unbind at most once.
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

public class WithdrawalsTgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private WithdrawalsTgActivity target;

  /**
   * Each viewX field holds a view that has a click listener, so unbind can remove that listener.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewRlTxfs;

  private View viewRlBank;

  private View viewTvAll;

  private View viewTvDown;

  /**
   * The fee_options view has no matching field on the activity, so this is its only reference
   * here.
   */
  private View viewFeeOptions;

  @UiThread
  public WithdrawalsTgActivity_ViewBinding(WithdrawalsTgActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every id bound below, because each lookup is required.
   */
  @UiThread
  public WithdrawalsTgActivity_ViewBinding(final WithdrawalsTgActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or the view is
    // not of the given class.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Finding the view first and casting it afterwards lets one lookup fill the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener drops rapid repeat clicks. The view itself is passed on, so
    // onViewClicked can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTxfs = Utils.findRequiredViewAsType(source, R.id.tv_txfs, "field 'tvTxfs'", TextView.class);
    target.tvTxfsType = Utils.findRequiredViewAsType(source, R.id.tv_txfs_type, "field 'tvTxfsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_txfs, "field 'rlTxfs' and method 'onViewClicked'");
    target.rlTxfs = Utils.castView(view, R.id.rl_txfs, "field 'rlTxfs'", RelativeLayout.class);
    viewRlTxfs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line1 is stored as a plain View, so no type check is made.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    viewRlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", EditText.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHl = Utils.findRequiredViewAsType(source, R.id.tv_hl, "field 'tvHl'", TextView.class);
    target.tvFwsj = Utils.findRequiredViewAsType(source, R.id.tv_fwsj, "field 'tvFwsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for its click, so no cast is made and no activity field is set.
    view = Utils.findRequiredView(source, R.id.fee_options, "method 'onViewClicked'");
    viewFeeOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the activity keeps stale view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsTgActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the target reachable for the rest of this method, while the field is
    // cleared first so that a second call fails.
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds the views after
    // unbinding.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.ll_bottom = null;
    target.rlTitle = null;
    target.tvTxfs = null;
    target.tvTxfsType = null;
    target.rlTxfs = null;
    target.line1 = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.rlBank = null;
    target.etMoneyNum = null;
    target.tvAvailable = null;
    target.tvAll = null;
    target.tvHl = null;
    target.tvFwsj = null;
    target.tvDown = null;

    // Listeners are removed through the views stored here, because the activity fields above are
    // already null and fee_options never had one.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewRlTxfs.setOnClickListener(null);
    viewRlTxfs = null;
    viewRlBank.setOnClickListener(null);
    viewRlBank = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    // The fee_options listener is removed last, the same as the others. Its view is reachable only
    // through this field.
    viewFeeOptions.setOnClickListener(null);
    viewFeeOptions = null;
  }
}
