/*
 * Connects FreeSharesDebitCardActivity's annotated fields to its layout views and sends clicks on
 * the paying-card, receiving-card, confirm and back views to onViewClicked. The constructor finds
 * each view by id under a source view and writes it straight into the activity's package-visible
 * fields. The four clickable views are also kept here, so unbind can detach their listeners after
 * clearing every field. The right-hand title container is bound as a field only and gets no
 * listener.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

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

public class FreeSharesDebitCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private FreeSharesDebitCardActivity target;

  /**
   * One reference per clickable view, held apart from the activity's fields so the listeners can
   * still be removed after those fields are nulled.
   */
  private View tvCzkView;
  private View tvRzkView;
  private View tvOkView;
  private View leftLLView;

  @UiThread
  public FreeSharesDebitCardActivity_ViewBinding(FreeSharesDebitCardActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeSharesDebitCardActivity_ViewBinding(final FreeSharesDebitCardActivity target,
      View source) {
    this.target = target;

    View view;
    // This lookup is required: if the layout lacks tv_czk, ButterKnife throws an exception whose
    // message names this field and method.
    view = Utils.findRequiredView(source, R.id.tv_czk, "field 'tvCzk' and method 'onViewClicked'");
    target.tvCzk = Utils.castView(view, R.id.tv_czk, "field 'tvCzk'", TextView.class);
    tvCzkView = view;
    // Each listener passes the clicked view on, so onViewClicked can branch on its id. The
    // debouncing base filters out back-to-back repeat clicks, such as a fast double tap on the
    // confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rzk, "field 'tvRzk' and method 'onViewClicked'");
    target.tvRzk = Utils.castView(view, R.id.tv_rzk, "field 'tvRzk'", TextView.class);
    tvRzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rightLL is cast directly with no listener, in line with its absence from the activity's
    // @OnClick list.
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain field. The activity sets its filters in initViews and reads its text on
    // submit.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeSharesDebitCardActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of reaching the already-nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCzk = null;
    target.tvRzk = null;
    target.tvOk = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.etMoney = null;

    // The listeners are removed after the fields are cleared, through the references this class
    // kept.
    tvCzkView.setOnClickListener(null);
    tvCzkView = null;
    tvRzkView.setOnClickListener(null);
    tvRzkView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    leftLLView.setOnClickListener(null);
    leftLLView = null;
  }
}
