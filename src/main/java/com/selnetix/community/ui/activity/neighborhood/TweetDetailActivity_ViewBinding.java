/*
 * Connects TweetDetailActivity's title bar, list, comment editor and send label to views found by
 * id under a root view, and routes left and right title clicks to onViewClicked through debouncing
 * listeners. unbind nulls those fields and detaches both listeners; a second call throws.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class TweetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which makes a repeated unbind fail.
   */
  private TweetDetailActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  @UiThread
  public TweetDetailActivity_ViewBinding(TweetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TweetDetailActivity_ViewBinding(final TweetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Both title containers share onViewClicked, which distinguishes them by view id; the
    // debouncing listener filters rapid repeat taps.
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // etCommunity and tvSend use the comment and sendText ids that the post-composing screen also
    // binds, so this layout must supply an EditText and a TextView under those ids.
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.comment, "field 'etCommunity'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.sendText, "field 'tvSend'", TextView.class);
  }

  /**
   * Nulls target first so a second call throws IllegalStateException, then clears each field and
   * removes both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    TweetDetailActivity target = this.target;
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
    target.listView = null;
    target.etCommunity = null;
    target.tvSend = null;

    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
