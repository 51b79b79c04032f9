/*
 * Connects FixXykBankActivity to its layout in the ButterKnife style. The constructor looks up
 * each view by id and stores it in the activity's matching field; for the clickable ones it also
 * attaches a debounced listener that forwards to onViewClicked. The views with listeners are also
 * kept here, because unbind must detach those listeners after it clears the activity's fields.
 * unbind can run once; a second call throws because target is already null.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class FixXykBankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  private FixXykBankActivity target;

  /**
   * Each view with a listener is kept only so unbind can remove that listener, since the
   * activity's own field for it is nulled first.
   */
  private View viewIvCardYxqTx;

  private View viewLeftLL;

  private View viewIvCardNumTx;

  private View viewTvBankName;

  private View viewRbJjk;

  private View viewRbXyk;

  private View viewTvHkr;

  private View viewTvOk;

  private View viewTvZdr;

  /**
   * Binds against the window's decor view, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public FixXykBankActivity_ViewBinding(FixXykBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type makes Utils throw, using the
   * quoted description in the message, and binding stops there.
   */
  @UiThread
  public FixXykBankActivity_ViewBinding(final FixXykBankActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views use findRequiredView and then castView, so the same View both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_xyk, "field 'rbXyk' and method 'onViewClicked'");
    target.rbXyk = Utils.castView(view, R.id.rb_xyk, "field 'rbXyk'", RadioButton.class);
    viewRbXyk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jjk, "field 'rbJjk' and method 'onViewClicked'");
    target.rbJjk = Utils.castView(view, R.id.rb_jjk, "field 'rbJjk'", RadioButton.class);
    viewRbJjk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // radioGroupID gets no listener; payType changes only through the clicks on rb_xyk and rb_jjk
    // bound above.
    target.radioGroupID = Utils.findRequiredViewAsType(source, R.id.radioGroupID, "field 'radioGroupID'", RadioGroup.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // tv_card_yxq gets no click listener here; the activity attaches a touch listener to it
    // directly.
    target.tvCardYxq = Utils.findRequiredViewAsType(source, R.id.tv_card_yxq, "field 'tvCardYxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_yxq_tx, "field 'ivCardYxqTx' and method 'onViewClicked'");
    target.ivCardYxqTx = Utils.castView(view, R.id.iv_card_yxq_tx, "field 'ivCardYxqTx'", ImageView.class);
    viewIvCardYxqTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCardNumCvn = Utils.findRequiredViewAsType(source, R.id.et_card_num_cvn, "field 'etCardNumCvn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_num_tx, "field 'ivCardNumTx' and method 'onViewClicked'");
    target.ivCardNumTx = Utils.castView(view, R.id.iv_card_num_tx, "field 'ivCardNumTx'", ImageView.class);
    viewIvCardNumTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXykYxqCvn = Utils.findRequiredViewAsType(source, R.id.ll_xyk_yxq_cvn, "field 'llXykYxqCvn'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etXykEd = Utils.findRequiredViewAsType(source, R.id.et_xyk_ed, "field 'etXykEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zdr, "field 'tvZdr' and method 'onViewClicked'");
    target.tvZdr = Utils.castView(view, R.id.tv_zdr, "field 'tvZdr'", TextView.class);
    viewTvZdr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hkr, "field 'tvHkr' and method 'onViewClicked'");
    target.tvHkr = Utils.castView(view, R.id.tv_hkr, "field 'tvHkr'", TextView.class);
    viewTvHkr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXykBottom = Utils.findRequiredViewAsType(source, R.id.ll_xyk_bottom, "field 'llXykBottom'", LinearLayout.class);
    target.ll_yzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'll_yzm'", LinearLayout.class);
    target.ll_cvn = Utils.findRequiredViewAsType(source, R.id.ll_cvn, "field 'll_cvn'", LinearLayout.class);
    // A tv_ok click leads to submitChange, so the debouncing here also limits duplicate
    // submissions.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    viewTvBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three fixed labels are only shown or hidden by the activity, so they need no listener.
    target.tv_ed_fix = Utils.findRequiredViewAsType(source, R.id.tv_ed_fix, "field 'tv_ed_fix'", TextView.class);
    target.tv_zdr_fix = Utils.findRequiredViewAsType(source, R.id.tv_zdr_fix, "field 'tv_zdr_fix'", TextView.class);
    target.tv_hkr_fix = Utils.findRequiredViewAsType(source, R.id.tv_hkr_fix, "field 'tv_hkr_fix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixXykBankActivity target = this.target;
    // Guards against a second call; target is nulled right after, so the next call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any later use of them
    // in the activity gets null.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.rbXyk = null;
    target.rbJjk = null;
    target.radioGroupID = null;
    target.etCardNum = null;
    target.tvCardYxq = null;
    target.ivCardYxqTx = null;
    target.etCardNumCvn = null;
    target.ivCardNumTx = null;
    target.llXykYxqCvn = null;
    target.etPhone = null;
    target.etXykEd = null;
    target.tvZdr = null;
    target.tvHkr = null;
    target.llXykBottom = null;
    target.ll_yzm = null;
    target.ll_cvn = null;
    target.tvOk = null;
    target.tvBankName = null;
    target.tv_ed_fix = null;
    target.tv_zdr_fix = null;
    target.tv_hkr_fix = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRbXyk.setOnClickListener(null);
    viewRbXyk = null;
    viewRbJjk.setOnClickListener(null);
    viewRbJjk = null;
    viewIvCardYxqTx.setOnClickListener(null);
    viewIvCardYxqTx = null;
    viewIvCardNumTx.setOnClickListener(null);
    viewIvCardNumTx = null;
    viewTvZdr.setOnClickListener(null);
    viewTvZdr = null;
    viewTvHkr.setOnClickListener(null);
    viewTvHkr = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvBankName.setOnClickListener(null);
    viewTvBankName = null;
  }
}
