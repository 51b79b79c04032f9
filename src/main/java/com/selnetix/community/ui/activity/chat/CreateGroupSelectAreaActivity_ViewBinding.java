/*
 * Connects CreateGroupSelectAreaActivity's fields to the views in its layout by id, failing at
 * once if a required view is missing or of the wrong type. The four clickable containers get
 * debouncing click listeners that all forward to the activity's onViewClicked, which then tells
 * them apart by view id. Those four views are kept so unbind can detach their listeners. unbind
 * nulls every bound field and may run only once per binding.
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

import com.baidu.mapapi.map.MapView;
import com.selnetix.community.R;

public class CreateGroupSelectAreaActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound marker: unbind sets it to null and refuses to run again.
   */
  private CreateGroupSelectAreaActivity target;

  /**
   * Clickable views are held separately so their listeners can be removed in unbind even after the
   * target's fields are nulled.
   */
  private View viewLeftLL;

  private View viewRlSelectArea;

  private View viewRightLL;

  private View viewTvCreate;

  @UiThread
  public CreateGroupSelectAreaActivity_ViewBinding(CreateGroupSelectAreaActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupSelectAreaActivity_ViewBinding(final CreateGroupSelectAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the error message if the view is missing or of
    // the wrong type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views are fetched untyped first, so the raw View can carry the listener and be
    // stored, then cast into the field.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the picker or
    // the confirm dialog twice.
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
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.ivDingwei = Utils.findRequiredViewAsType(source, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onViewClicked'");
    target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    viewRlSelectArea = view;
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
    CreateGroupSelectAreaActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout while the activity object
    // lives on.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.map = null;
    target.ivDingwei = null;
    target.tvArea = null;
    target.tvCreate = null;
    target.ivArrow = null;
    target.rlSelectArea = null;

    // Removing the listeners breaks the views' references to the activity held by the anonymous
    // listeners.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewRlSelectArea.setOnClickListener(null);
    viewRlSelectArea = null;
  }
}
