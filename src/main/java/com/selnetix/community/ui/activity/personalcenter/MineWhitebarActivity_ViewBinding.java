/*
 * Fills MineWhitebarActivity's fields from a root view by looking up each ID and casting it to the
 * field's type. Only the two title-bar containers get click listeners, which call onViewClicked.
 * Any missing or mistyped view makes the constructor throw, with the field named. unbind() nulls
 * every field and detaches both listeners, and refuses to run twice.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds MineWhitebarActivity's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class MineWhitebarActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Nulling it in unbind() is what marks this binding as finished.
   */
  private MineWhitebarActivity target;

  /**
   * The view that received the back listener, kept so unbind() can detach that listener without
   * going through the activity's field.
   */
  private View viewLeftLL;

  private View viewRightLL;

  /**
   * Looks views up under the decor view, so the activity's layout must already be set when this is
   * called.
   */
  @UiThread
  public MineWhitebarActivity_ViewBinding(MineWhitebarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in declaration order; the quoted text appears only in the exception raised for
   * a missing or mistyped view.
   */
  @UiThread
  public MineWhitebarActivity_ViewBinding(final MineWhitebarActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The uncast view is kept because it is both stored, after casting, in the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Debounced, so rapid repeat taps produce one onViewClicked call until the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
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
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here on the quota text and every content row are bound as plain fields with no listener
    // from this class. Clicks on them reach nothing through this binding unless the activity
    // attaches listeners itself.
    target.tvWhiteBarNum = Utils.findRequiredViewAsType(source, R.id.tv_white_bar_num, "field 'tvWhiteBarNum'", TextView.class);
    target.firmBuy = Utils.findRequiredViewAsType(source, R.id.firm_buy, "field 'firmBuy'", LinearLayout.class);
    target.balanceEnquiry = Utils.findRequiredViewAsType(source, R.id.balance_enquiry, "field 'balanceEnquiry'", LinearLayout.class);
    target.aroundMerchants = Utils.findRequiredViewAsType(source, R.id.around_merchants, "field 'aroundMerchants'", LinearLayout.class);
    target.merchantsQuery = Utils.findRequiredViewAsType(source, R.id.merchants_query, "field 'merchantsQuery'", LinearLayout.class);
    target.salesNetwork = Utils.findRequiredViewAsType(source, R.id.sales_network, "field 'salesNetwork'", LinearLayout.class);
    target.orderManager = Utils.findRequiredViewAsType(source, R.id.order_manager, "field 'orderManager'", LinearLayout.class);
    target.personBuy = Utils.findRequiredViewAsType(source, R.id.person_buy, "field 'personBuy'", LinearLayout.class);
    // Last lookup; the constructor succeeds only if all eighteen views exist with matching types.
    target.applyWhiteCardLl = Utils.findRequiredViewAsType(source, R.id.apply_white_card_ll, "field 'applyWhiteCardLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWhitebarActivity target = this.target;
    // Single-use guard: once target is null, another unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard trips on any later call.
    this.target = null;

    // Clearing the fields lets the activity's view hierarchy be released, even though the activity
    // object may live on.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvWhiteBarNum = null;
    target.firmBuy = null;
    target.balanceEnquiry = null;
    target.aroundMerchants = null;
    target.merchantsQuery = null;
    target.salesNetwork = null;
    target.orderManager = null;
    target.personBuy = null;
    target.applyWhiteCardLl = null;

    // Only the two views that got listeners need detaching; the content rows never had one from
    // this class.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
