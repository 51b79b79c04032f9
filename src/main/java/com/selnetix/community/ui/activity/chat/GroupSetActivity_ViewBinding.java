/*
 * Binds a GroupSetActivity's title bar (left and right icon, text and row, title and container),
 * three setting rows and two more views to its fields with ButterKnife. Five views, leftLL,
 * rightLL, rlGroupDisturb, rlGroupDatumEdit and tvTc, send clicks to the one onViewClicked method.
 * That method receives the clicked view, so it must tell them apart by the view. Construction
 * looks up every id and throws if any is missing or of the wrong type, and unbind reverses all of
 * it once.
 */
package com.selnetix.community.ui.activity.chat;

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

public class GroupSetActivity_ViewBinding implements Unbinder {
  private GroupSetActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the five clickable views after
   * those fields are nulled.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewRlGroupDisturb;

  private View viewRlGroupDatumEdit;

  private View viewTvTc;

  @UiThread
  public GroupSetActivity_ViewBinding(GroupSetActivity target) {
    // Searches the whole window from its decor view, so call this only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSetActivity_ViewBinding(final GroupSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast and throws IllegalStateException with this
    // description when the view is absent or is not an ImageView.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    // The lookup and the cast are split here because the same untyped view is also kept in
    // viewLeftLL for detaching the listener later.
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // A DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap does not run onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.rl_group_disturb, "field 'rlGroupDisturb' and method 'onViewClicked'");
    target.rlGroupDisturb = Utils.castView(view, R.id.rl_group_disturb, "field 'rlGroupDisturb'", RelativeLayout.class);
    viewRlGroupDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_datum_edit, "field 'rlGroupDatumEdit' and method 'onViewClicked'");
    target.rlGroupDatumEdit = Utils.castView(view, R.id.rl_group_datum_edit, "field 'rlGroupDatumEdit'", RelativeLayout.class);
    viewRlGroupDatumEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tc, "field 'tvTc' and method 'onViewClicked'");
    target.tvTc = Utils.castView(view, R.id.tv_tc, "field 'tvTc'", TextView.class);
    viewTvTc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHc and ivZd get no listener, so unbind only nulls them.
    target.tvHc = Utils.findRequiredViewAsType(source, R.id.tv_hc, "field 'tvHc'", TextView.class);
    target.ivZd = Utils.findRequiredViewAsType(source, R.id.iv_zd, "field 'ivZd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSetActivity target = this.target;
    // A second call throws; target is cleared before the fields, so the binding counts as spent
    // even if a later step fails.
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
    target.rlGroupDisturb = null;
    target.rlGroupDatumEdit = null;
    target.tvTc = null;
    target.tvHc = null;
    target.ivZd = null;

    // Listeners are detached through the binding's own references because the activity's fields
    // were nulled above; this also releases the activity that the listeners captured.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewRlGroupDisturb.setOnClickListener(null);
    viewRlGroupDisturb = null;
    viewRlGroupDatumEdit.setOnClickListener(null);
    viewRlGroupDatumEdit = null;
    viewTvTc.setOnClickListener(null);
    viewTvTc = null;
  }
}
