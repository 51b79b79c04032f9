/*
 * Connects the fields of an ApplyWhiteBarActivity to the views in its layout, and sends clicks on
 * the two title-bar containers to its onViewClicked method. The constructor looks up each view by
 * resource id under a root view, which is the window's decor view by default, and casts it to the
 * widget type the field expects. It keeps its own references to the two clickable views so that
 * unbind can detach their listeners. unbind nulls every bound field on the activity, removes both
 * listeners, and throws if the bindings were already cleared, so it can succeed only once per
 * instance.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class ApplyWhiteBarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ApplyWhiteBarActivity target;

  /**
   * Kept apart from target.leftLL because unbind nulls the activity's fields before it detaches
   * the listeners, and it still needs this view to do so.
   */
  private View leftLLView;
  private View rightLLView;

  @UiThread
  public ApplyWhiteBarActivity_ViewBinding(ApplyWhiteBarActivity target) {
    // Searches the whole window, so the activity's content view must already be inflated.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWhiteBarActivity_ViewBinding(final ApplyWhiteBarActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception that ButterKnife throws when the id is
    // missing or the view has an unexpected type.
    target.mCbPolicy = Utils.findRequiredViewAsType(source, R.id.cb_policy, "field 'mCbPolicy'", CheckBox.class);
    target.mEdAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mEdAddress'", EditText.class);
    target.mEdCreditCard = Utils.findRequiredViewAsType(source, R.id.ed_credit_card, "field 'mEdCreditCard'", EditText.class);
    target.mEdCurrentAddress = Utils.findRequiredViewAsType(source, R.id.ed_current_address, "field 'mEdCurrentAddress'", EditText.class);
    target.mEdEmergencyName = Utils.findRequiredViewAsType(source, R.id.ed_emergency_name, "field 'mEdEmergencyName'", AutoCompleteTextView.class);
    target.mEdEmergencyNum = Utils.findRequiredViewAsType(source, R.id.ed_emergency_num, "field 'mEdEmergencyNum'", EditText.class);
    target.mEdIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'mEdIdCard'", EditText.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'mEdPhoneNumber'", EditText.class);
    target.mEdPromoteName = Utils.findRequiredViewAsType(source, R.id.ed_promote_name, "field 'mEdPromoteName'", AutoCompleteTextView.class);
    target.mEdPromoteNum = Utils.findRequiredViewAsType(source, R.id.ed_promote_num, "field 'mEdPromoteNum'", EditText.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // A plain lookup comes first because the same view is both stored as a field and given a
    // listener. The description therefore names both uses.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before it forwards a click.
    // onViewClicked receives the clicked view, so it must tell left_LL and right_LL apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    // Shares one handler with left_LL, so a change to onViewClicked affects both title-bar
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.whitebarTxt = Utils.findRequiredViewAsType(source, R.id.whitebar_txt, "field 'whitebarTxt'", LinearLayout.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWhiteBarActivity target = this.target;
    // Stops a double unbind. Without this check, the second call would fail later on the
    // already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a call that fails partway counts as unbound.
    this.target = null;

    target.mCbPolicy = null;
    target.mEdAddress = null;
    target.mEdCreditCard = null;
    target.mEdCurrentAddress = null;
    target.mEdEmergencyName = null;
    target.mEdEmergencyNum = null;
    target.mEdIdCard = null;
    target.mEdName = null;
    target.mEdPhoneNumber = null;
    target.mEdPromoteName = null;
    target.mEdPromoteNum = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.edNum = null;
    target.whitebarTxt = null;
    target.btnRecharge = null;

    // Detaching the listeners releases the anonymous listener objects, which hold the activity,
    // from the views.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
