/*
 * Connects FreeShareDebitCardListActivity's annotated fields to the views in its layout and sends
 * clicks on the left and right title containers to onViewClicked. The constructor finds each view
 * by id under a source view and assigns it straight into the activity's package-visible fields.
 * unbind reverses this: it nulls those fields and detaches the two click listeners. Every lookup
 * is required, so binding must run after the activity's content view holds all these ids.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;

public class FreeShareDebitCardListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private FreeShareDebitCardListActivity target;

  /**
   * Kept so unbind can still detach the listeners after the activity's leftLL and rightLL fields
   * have been nulled.
   */
  private View leftLLView;
  private View rightLLView;

  @UiThread
  public FreeShareDebitCardListActivity_ViewBinding(FreeShareDebitCardListActivity target) {
    // With only the activity given, the window's decor view is the search root, so any view in the
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeShareDebitCardListActivity_ViewBinding(final FreeShareDebitCardListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // This view serves as both a field and a click source, so it is found once and cast
    // afterwards. The message names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The debouncing base drops back-to-back repeat clicks, so a quick double tap on the add
    // button opens the add-card screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.redFragmentTab = Utils.findRequiredViewAsType(source, R.id.red_fragment_tab, "field 'redFragmentTab'", PagerSlidingTabStrip.class);
    target.redFragmentPager = Utils.findRequiredViewAsType(source, R.id.red_fragment_pager, "field 'redFragmentPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeShareDebitCardListActivity target = this.target;
    // A second call throws IllegalStateException here instead of failing later on the
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.redFragmentTab = null;
    target.redFragmentPager = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity through the captured target.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
