/*
 * Fills the four text views of a transaction-row holder from its row view and clears them again on
 * unbind. Each view is looked up by id and cast, and the lookup fails if the id is missing or the
 * view has another type. Unbind works only once: it nulls the stored target, so a second call
 * throws.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class WCjyActivity$BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. Unbind nulls it to mark the binding as cleared.
   */
  private WCjyActivity.BankAdapter.ViewHolder target;

  @UiThread
  public WCjyActivity$BankAdapter$ViewHolder_ViewBinding(WCjyActivity.BankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.wcTime = Utils.findRequiredViewAsType(source, R.id.wc_time, "field 'wcTime'", TextView.class);
    target.tvXykNum = Utils.findRequiredViewAsType(source, R.id.tv_xyk_num, "field 'tvXykNum'", TextView.class);
    target.tvCxkNum = Utils.findRequiredViewAsType(source, R.id.tv_cxk_num, "field 'tvCxkNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WCjyActivity.BankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.wcTime = null;
    target.tvXykNum = null;
    target.tvCxkNum = null;
  }
}
