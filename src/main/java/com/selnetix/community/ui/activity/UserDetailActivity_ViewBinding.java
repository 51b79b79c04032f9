/*
 * Connects UserDetailActivity's view fields to the views of its layout. The constructor looks up
 * each view by its resource id under a root view and casts it to the field's type. It gives
 * left_LL and right_LL debounced click listeners that forward to onViewClicked. unbind later nulls
 * every field and detaches those two listeners, and it may run only once per binding.
 */
package com.selnetix.community.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private UserDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View viewLeftLL;

  private View viewRightLL;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // With no root view given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view is fetched and cast in two steps because the same view also receives the click
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap on the back area calls finish only once.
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
    // Same forwarding as the left area; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.userBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.userBackgroundLayout, "field 'userBackgroundLayout'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.iconSharow = Utils.findRequiredViewAsType(source, R.id.icon_sharow, "field 'iconSharow'", RelativeLayout.class);
    target.titleTweet = Utils.findRequiredViewAsType(source, R.id.titleTweet, "field 'titleTweet'", TextView.class);
    target.clickTweet = Utils.findRequiredViewAsType(source, R.id.clickTweet, "field 'clickTweet'", LinearLayout.class);
    target.titleSecond = Utils.findRequiredViewAsType(source, R.id.titleSecond, "field 'titleSecond'", TextView.class);
    target.clickSecondHand = Utils.findRequiredViewAsType(source, R.id.clickSecondHand, "field 'clickSecondHand'", LinearLayout.class);
    target.titleActivity = Utils.findRequiredViewAsType(source, R.id.titleActivity, "field 'titleActivity'", TextView.class);
    target.clickActivity = Utils.findRequiredViewAsType(source, R.id.clickActivity, "field 'clickActivity'", LinearLayout.class);
    target.llTa = Utils.findRequiredViewAsType(source, R.id.ll_ta, "field 'llTa'", LinearLayout.class);
    target.tvDeleteFriend = Utils.findRequiredViewAsType(source, R.id.tv_delete_friend, "field 'tvDeleteFriend'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    target.sendMessageLayout = Utils.findRequiredViewAsType(source, R.id.sendMessageLayout, "field 'sendMessageLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.userBackgroundLayout = null;
    target.name = null;
    target.llContent = null;
    target.icon = null;
    target.iconSharow = null;
    target.titleTweet = null;
    target.clickTweet = null;
    target.titleSecond = null;
    target.clickSecondHand = null;
    target.titleActivity = null;
    target.clickActivity = null;
    target.llTa = null;
    target.tvDeleteFriend = null;
    target.tvAddFriend = null;
    target.sendMessage = null;
    target.sendMessageLayout = null;
    target.rootLayout = null;

    // The listeners capture the activity, so detaching them ends the views' hold on it.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
