/*
 * Finds the five views of the friend-request screen in a view tree and stores them in the
 * activity's fields. It then wires left_LL and right_LL so that each debounced click calls the
 * activity's onViewClicked with the clicked view. Both clickable views are also kept in private
 * fields, which unbind() uses to detach the listeners after it has nulled the activity's fields.
 * unbind() may run once; after it, the activity keeps no view references and the views keep no
 * listener pointing back at it.
 */
package com.selnetix.community.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class UserAddFriendActivity_ViewBinding implements Unbinder {
  private UserAddFriendActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  @UiThread
  public UserAddFriendActivity_ViewBinding(UserAddFriendActivity target) {
    // Searches the activity's decor view, so this must run after the layout has been installed as
    // the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddFriendActivity_ViewBinding(final UserAddFriendActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the IllegalStateException thrown for
    // a missing view says what needed it.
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
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddFriendActivity target = this.target;
    // A repeated call throws, because the first call cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rightLL = null;
    target.etContent = null;

    // Listeners are removed through the saved views because the activity's own fields were already
    // nulled above.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
