/*
 * Fills the activity's view fields from a layout and wires the left and right header areas to
 * onViewClicked, then clears all of it on unbind. The one-argument constructor looks up views
 * under the window's decor view. The two-argument constructor does the work, using
 * Utils.findRequiredView and findRequiredViewAsType, whose description strings name the field and,
 * for the header areas, also the method. The two clickable views are also kept in this object so
 * unbind can detach their listeners after the activity's fields are nulled. unbind is meant to run
 * once; the target field records whether it already has.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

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
 * target is non-null from construction until unbind, and a null target marks the bindings as
 * cleared.
 */
public class WzdjOrderDetailActivity_ViewBinding implements Unbinder {
  private WzdjOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View leftLLView;

  private View rightLLView;

  @UiThread
  public WzdjOrderDetailActivity_ViewBinding(WzdjOrderDetailActivity target) {
    // Uses the decor view so any view in the activity's window can be found, which requires the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzdjOrderDetailActivity_ViewBinding(final WzdjOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view is looked up once, cast for the field, and saved for unbind, so field and listener
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap on
    // the back area reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Same pattern as the left area: look up, cast, keep for unbind, and route clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only assigned to fields and get no listener here.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTimeBig = Utils.findRequiredViewAsType(source, R.id.tv_time_big, "field 'tvTimeBig'", TextView.class);
    target.tvTimeSmall = Utils.findRequiredViewAsType(source, R.id.tv_time_small, "field 'tvTimeSmall'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDjdd = Utils.findRequiredViewAsType(source, R.id.tv_djdd, "field 'tvDjdd'", TextView.class);
    target.tvAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvCarRule = Utils.findRequiredViewAsType(source, R.id.tv_car_rule, "field 'tvCarRule'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvCarSore = Utils.findRequiredViewAsType(source, R.id.tv_car_sore, "field 'tvCarSore'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.cbSy = Utils.findRequiredViewAsType(source, R.id.cb_sy, "field 'cbSy'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarJianum = Utils.findRequiredViewAsType(source, R.id.tv_car_jianum, "field 'tvCarJianum'", TextView.class);
    target.tvCarFdjnum = Utils.findRequiredViewAsType(source, R.id.tv_car_fdjnum, "field 'tvCarFdjnum'", TextView.class);
    target.tvOrderStates = Utils.findRequiredViewAsType(source, R.id.tv_order_states, "field 'tvOrderStates'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottomBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bottom, "field 'llBottomBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be nulled first. A second unbind then finds it
    // null and throws IllegalStateException.
    WzdjOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once it is unbound.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvTimeBig = null;
    target.tvTimeSmall = null;
    target.tvDistance = null;
    target.tvDjdd = null;
    target.tvAddressCity = null;
    target.tvAddressDetail = null;
    target.tvCarRule = null;
    target.tvOrderPhone = null;
    target.tvCarSore = null;
    target.tvCarMoney = null;
    target.cbSy = null;
    target.tvDown = null;
    target.tvCarNum = null;
    target.tvCarJianum = null;
    target.tvCarFdjnum = null;
    target.tvOrderStates = null;
    target.tvTj = null;
    target.llBottom = null;
    target.llBottomBottom = null;

    // Listeners are removed through the saved views because the activity's leftLL and rightLL
    // fields were already nulled above.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
