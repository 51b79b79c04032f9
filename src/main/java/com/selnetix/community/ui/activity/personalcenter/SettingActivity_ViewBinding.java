/*
 * Binds SettingActivity's fields to views found under a root view and routes clicks on eight views
 * to SettingActivity.onViewClicked. The constructor looks up each view by id, failing if a
 * required one is absent or of the wrong type, and keeps a reference to every clickable view.
 * unbind() later nulls the activity's fields and detaches those listeners, and it may succeed only
 * once per binding.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * Each view field keeps one clicked view so unbind() can remove its listener; the ll_voice view
   * is held this way even though no activity field refers to it.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewNewmessage;

  private View viewModifypwd;

  private View viewUpdata;

  private View viewAboutus;

  private View viewLoginOut;

  private View viewVoice;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole window content.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored for
    // unbind and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run onViewClicked twice.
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
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_newmessage, "field 'llNewmessage' and method 'onViewClicked'");
    target.llNewmessage = Utils.castView(view, R.id.ll_newmessage, "field 'llNewmessage'", LinearLayout.class);
    viewNewmessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modifypwd, "field 'llModifypwd' and method 'onViewClicked'");
    target.llModifypwd = Utils.castView(view, R.id.ll_modifypwd, "field 'llModifypwd'", LinearLayout.class);
    viewModifypwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updata, "field 'llUpdata' and method 'onViewClicked'");
    target.llUpdata = Utils.castView(view, R.id.ll_updata, "field 'llUpdata'", LinearLayout.class);
    viewUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onViewClicked'");
    target.llAboutus = Utils.castView(view, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
    viewAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", Button.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // ll_voice is only a click target: it is looked up and given a listener, but it is not
    // assigned to any field of the activity.
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onViewClicked'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }


  /**
   * A second call throws IllegalStateException because the first call nulled target. Clearing the
   * fields and listeners means the views and listeners no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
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
    target.llNewmessage = null;
    target.llModifypwd = null;
    target.llUpdata = null;
    target.llAboutus = null;
    target.loginOut = null;
    target.ivMessage = null;
    target.ivVoice = null;

    // Listeners are cleared through the stored views rather than the activity's fields, since
    // ll_voice has no activity field.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewNewmessage.setOnClickListener(null);
    viewNewmessage = null;
    viewModifypwd.setOnClickListener(null);
    viewModifypwd = null;
    viewUpdata.setOnClickListener(null);
    viewUpdata = null;
    viewAboutus.setOnClickListener(null);
    viewAboutus = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
  }
}
