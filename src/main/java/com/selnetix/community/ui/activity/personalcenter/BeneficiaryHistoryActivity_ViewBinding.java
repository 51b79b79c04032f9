/*
 * Binds the title and list fields of a BeneficiaryHistoryActivity and sends clicks on left_LL to
 * its onClick method. The activity has no field for left_LL, so only this object keeps that view.
 * unbind nulls the two fields, detaches the listener, and throws on a second call.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class BeneficiaryHistoryActivity_ViewBinding implements Unbinder {
  private BeneficiaryHistoryActivity target;

  private View leftLLView;

  @UiThread
  public BeneficiaryHistoryActivity_ViewBinding(BeneficiaryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeneficiaryHistoryActivity_ViewBinding(final BeneficiaryHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The description names only the method, because the click container is never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.left_LL, "method 'onClick'");
    leftLLView = view;
    // Debounced, so rapid repeat taps on the back container are filtered before onClick runs and
    // finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneficiaryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.list = null;

    // The saved view is needed here, because the activity holds no reference through which the
    // listener could be removed.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
  }
}
