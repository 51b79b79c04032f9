/*
 * Binds SelectCityGroupActivity's back row, title and list view with ButterKnife. Only the back
 * row gets a click listener, which calls onViewClicked. unbind clears the three fields and that
 * listener and may run only once.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SelectCityGroupActivity_ViewBinding implements Unbinder {
  private SelectCityGroupActivity target;

  /**
   * Kept so unbind can still detach the listener after target.leftLL has been nulled.
   */
  private View viewLeftLL;

  @UiThread
  public SelectCityGroupActivity_ViewBinding(SelectCityGroupActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityGroupActivity_ViewBinding(final SelectCityGroupActivity target, View source) {
    this.target = target;

    View view;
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityGroupActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLL = null;
    target.tvTitle = null;
    target.listView = null;

    // Removing the listener releases the activity that the anonymous class captured.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
  }
}
