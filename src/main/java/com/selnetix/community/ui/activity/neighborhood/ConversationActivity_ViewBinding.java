/*
 * Looks up the required views of a ConversationActivity layout, stores them in the activity's
 * fields, and sends clicks on the back row, the group-chat label and the friends label to the
 * activity's one onViewClicked handler. The lookups throw when an id is absent, so the layout must
 * already be on the window when this is constructed. unbind undoes both the field assignments and
 * the listeners, and may run only once.
 */
package com.selnetix.community.ui.activity.neighborhood;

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

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private ConversationActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewLeftLL;

  private View viewTvGroupChat;

  private View viewTvFriends;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, which has to tell the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_chat, "field 'tvGroupChat' and method 'onViewClicked'");
    target.tvGroupChat = Utils.castView(view, R.id.tv_group_chat, "field 'tvGroupChat'", TextView.class);
    viewTvGroupChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends, "field 'tvFriends' and method 'onViewClicked'");
    target.tvFriends = Utils.castView(view, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    viewTvFriends = view;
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
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLL = null;
    target.tvTitle = null;
    target.listView = null;
    target.tvGroupChat = null;
    target.tvFriends = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the view tree no
    // longer keeps the activity reachable through them.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewTvGroupChat.setOnClickListener(null);
    viewTvGroupChat = null;
    viewTvFriends.setOnClickListener(null);
    viewTvFriends = null;
  }
}
