/*
 * Connects every view field of WaterTankDetailActivity to its view in a layout, and later releases
 * those connections. The constructor finds each id under a root view and assigns it, failing
 * straight away if a required view is missing or has the wrong type. unbind drops the activity and
 * nulls every field it set, and may be called only once.
 */
package com.selnetix.community.ui.activity.water;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class WaterTankDetailActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity until unbind; a null here is what marks the bindings as already cleared.
   */
  private WaterTankDetailActivity target;

  @UiThread
  public WaterTankDetailActivity_ViewBinding(WaterTankDetailActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller pass any root view holding these ids; the one-argument
   * form passes the activity's decor view.
   */
  @UiThread
  public WaterTankDetailActivity_ViewBinding(WaterTankDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.leftLL = Utils.findRequiredViewAsType(source, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // All views from here on use the act_watertankdetail ids of the detail layout, so that layout
    // must contain every one of them.
    target.tv_cashpledge = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_cashpledge, "field 'tv_cashpledge'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_name, "field 'tv_name'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_day, "field 'tv_day'", TextView.class);
    target.tv_cashpledgeNum = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_cashpledgenum, "field 'tv_cashpledgeNum'", TextView.class);
    target.tv_taptds = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_taptds, "field 'tv_taptds'", TextView.class);
    target.tv_drinktds = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_drinktds, "field 'tv_drinktds'", TextView.class);
    target.tv_surplusday = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_surplusday, "field 'tv_surplusday'", TextView.class);
    target.tv_totalwater = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_totalwater, "field 'tv_totalwater'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_status, "field 'tv_status'", TextView.class);
    target.tv_watergage = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_watergage, "field 'tv_watergage'", TextView.class);
    // These five views receive the five Kbs percentages in bindTankData, in order tv_01 to tv_05.
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_01, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_02, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_03, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_04, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.act_watertankdetail_tv_05, "field 'tv_05'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a second call
    // sees null and throws instead of running again.
    WaterTankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so any later use of one in
    // the activity throws a NullPointerException.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tv_cashpledge = null;
    target.tv_recharge = null;
    target.tv_name = null;
    target.tv_day = null;
    target.tv_cashpledgeNum = null;
    target.tv_taptds = null;
    target.tv_drinktds = null;
    target.tv_surplusday = null;
    target.tv_totalwater = null;
    target.tv_status = null;
    target.tv_watergage = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
  }
}
