/*
 * Connects a GroupManangeActivity to its layout with ButterKnife. The constructor looks up the
 * back row, the title and two text views by id and stores them in the activity's fields. Clicks on
 * the back row, tvEdit and tvMembers all go to the activity's single onViewClicked method. unbind
 * may run once, and it clears both the fields and the three listeners.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class GroupManangeActivity_ViewBinding implements Unbinder {
  private GroupManangeActivity target;

  /**
   * The binding keeps its own reference to each clickable view because unbind nulls the activity's
   * fields first and still needs these views to detach their listeners.
   */
  private View viewLeftLL;

  private View viewTvEdit;

  private View viewTvMembers;

  @UiThread
  public GroupManangeActivity_ViewBinding(GroupManangeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManangeActivity_ViewBinding(final GroupManangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout without left_LL fails here rather than at the first click.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_members, "field 'tvMembers' and method 'onViewClicked'");
    target.tvMembers = Utils.castView(view, R.id.tv_members, "field 'tvMembers'", TextView.class);
    viewTvMembers = view;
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
    GroupManangeActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLL = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvMembers = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views no longer hold the activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvMembers.setOnClickListener(null);
    viewTvMembers = null;
  }
}
