/*
 * Binds the activity's annotated view fields and its two click handlers. The constructor looks up
 * each view id under a root view (the window's decor view by default), assigns it to the matching
 * field, and attaches listeners to the left and right title areas that call onViewClicked. unbind
 * reverses this: it clears the fields, detaches both listeners, and can only run once.
 */
package com.selnetix.community.ui.activity.service.miniparttime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MiniPartTimeAddActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses the null value to reject a second call.
   */
  private MiniPartTimeAddActivity target;
  /**
   * Both title containers are kept so that unbind can remove their click listeners.
   */
  private View view1;
  private View view2;

  @UiThread
  public MiniPartTimeAddActivity_ViewBinding(MiniPartTimeAddActivity target) {
    // The decor view is used as the root so lookups search the whole window; the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniPartTimeAddActivity_ViewBinding(MiniPartTimeAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and names the
    // field given in the description string.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View view;
    // Fetched first as a plain View because the same view gets both the field assignment and the
    // click listener; the description names both.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    view1 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been reset on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Same setup as the left area, so a double tap on the publish button calls submitPost only
    // once.
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.mcomment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mcomment'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageButton.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.sendText, "field 'sendText'", TextView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Fields declared as plain View need no cast, so findRequiredView is enough.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.popEmoji = Utils.findRequiredViewAsType(source, R.id.popEmoji, "field 'popEmoji'", CheckBox.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.emojiKeyboardIndicator = Utils.findRequiredViewAsType(source, R.id.emojiKeyboardIndicator, "field 'emojiKeyboardIndicator'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.selectEmoji = Utils.findRequiredViewAsType(source, R.id.selectEmoji, "field 'selectEmoji'", ImageView.class);
    target.selectMonkey = Utils.findRequiredViewAsType(source, R.id.selectMonkey, "field 'selectMonkey'", ImageView.class);
    target.selectMonkeyDivideLine = Utils.findRequiredView(source, R.id.selectMonkeyDivideLine, "field 'selectMonkeyDivideLine'");
    target.selectZhongqiu = Utils.findRequiredViewAsType(source, R.id.selectZhongqiu, "field 'selectZhongqiu'", ImageView.class);
    target.selectMonkeyDivideLine1 = Utils.findRequiredView(source, R.id.selectMonkeyDivideLine1, "field 'selectMonkeyDivideLine1'");
    target.emojiKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.emojiKeyboardLayout, "field 'emojiKeyboardLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so any later unbind call throws.
    MiniPartTimeAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree once unbinding is
    // done.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.etName = null;
    target.llName = null;
    target.mcomment = null;
    target.send = null;
    target.sendText = null;
    target.emojiLayout = null;
    target.tv = null;
    target.llPosition = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.view = null;
    target.tvType = null;
    target.llType = null;
    target.popEmoji = null;
    target.viewPager = null;
    target.emojiKeyboardIndicator = null;
    target.linear = null;
    target.selectEmoji = null;
    target.selectMonkey = null;
    target.selectMonkeyDivideLine = null;
    target.selectZhongqiu = null;
    target.selectMonkeyDivideLine1 = null;
    target.emojiKeyboardLayout = null;
    target.bottomLayout = null;
    target.gridView = null;

    // Detaching the listeners ends their references to the target as well.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
