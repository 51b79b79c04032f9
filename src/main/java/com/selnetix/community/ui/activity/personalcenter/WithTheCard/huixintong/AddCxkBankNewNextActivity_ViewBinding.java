/*
 * Binds the views of AddCxkBankNewNextActivity's layout to the activity's fields and sends taps on
 * six of them to its onViewClicked method. Either constructor looks up each id under the source
 * view, casts it to the field's type and stores it. The six clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners later. unbind must follow construction
 * exactly once: it nulls every bound field, clears the six click listeners, and throws if it is
 * called again.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class AddCxkBankNewNextActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null value marks the binding as already cleared.
   */
  private AddCxkBankNewNextActivity target;

  /**
   * The six View fields hold the clickable views apart from the activity's fields, so unbind can
   * still reach them after it has nulled those fields.
   */
  private View leftLLView;

  private View rightLLView;

  private View idCardFrontView;

  private View idCardBackView;

  private View nextView;

  private View scsfzView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already exist in the content
   * view the activity has set.
   */
  @UiThread
  public AddCxkBankNewNextActivity_ViewBinding(AddCxkBankNewNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCxkBankNewNextActivity_ViewBinding(final AddCxkBankNewNextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field from its description string
    // when the id is missing or the view has the wrong class, so a layout mismatch fails at bind
    // time instead of leaving a null field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference can take the
    // listener, and are then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a quick double tap reaches onViewClicked once; the handler tells the views
    // apart by id.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The front and back ID images and the scsfz image all go through the same onViewClicked
    // switch, so a tap on them does something only if their ids are handled there.
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onViewClicked'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", RoundedImageView.class);
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_b, "field 'ivIdcardB' and method 'onViewClicked'");
    target.ivIdcardB = Utils.castView(view, R.id.iv_idcard_b, "field 'ivIdcardB'", RoundedImageView.class);
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bankNum, "field 'edBankNum'", EditText.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scsfz, "field 'ivScsfz' and method 'onViewClicked'");
    target.ivScsfz = Utils.castView(view, R.id.iv_scsfz, "field 'ivScsfz'", RoundedImageView.class);
    scsfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCxkBankNewNextActivity target = this.target;
    // Guards against a second unbind; target is nulled just below, so the next call fails here.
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
    target.edName = null;
    target.edIdcard = null;
    target.edPhone = null;
    target.ivIdcardZ = null;
    target.ivIdcardB = null;
    target.btnNext = null;
    target.edBankNum = null;
    target.llId = null;
    target.ivScsfz = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were nulled just above.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    scsfzView.setOnClickListener(null);
    scsfzView = null;
  }
}
