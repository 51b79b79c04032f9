/*
 * Connects an SqFragment to its layout. The constructor fetches eleven views by id into the
 * fragment's fields. It attaches click listeners to five of them, all forwarding to onViewClicked:
 * left_LL, right_LL, rl_title, tv_sp_left and tv_sp_right. unbind may run only once; it nulls
 * those fields and removes the five listeners through views saved in private fields.
 */
package com.selnetix.community.ui.fragment.homepage;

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
import com.selnetix.community.ui.view.NoScrollViewPager;

public class SqFragment_ViewBinding implements Unbinder {
  private SqFragment target;

  /**
   * This and the four fields below hold the clickable views, so unbind can detach their listeners
   * after the fragment's fields are nulled.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewRlTitle;

  private View viewTvSpLeft;

  private View viewTvSpRight;

  @UiThread
  public SqFragment_ViewBinding(final SqFragment target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // ivSearch gets no listener here; SqFragment sets its click handler itself when it builds the
    // search animation.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_title gets the same debounced forwarding as the other clickable views; onViewClicked
    // picks its action by view id.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    viewRlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // NoScrollViewPager is an app class, so the view at sq_fragment_pager must be of that type for
    // the cast to succeed.
    target.sqFragmentPager = Utils.findRequiredViewAsType(source, R.id.sq_fragment_pager, "field 'sqFragmentPager'", NoScrollViewPager.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sp_left, "field 'tvSpLeft' and method 'onViewClicked'");
    target.tvSpLeft = Utils.castView(view, R.id.tv_sp_left, "field 'tvSpLeft'", TextView.class);
    viewTvSpLeft = view;
    // Each tab label gets its own listener. Debouncing drops a second tap posted before the main
    // thread re-enables clicks, so a double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sp_right, "field 'tvSpRight' and method 'onViewClicked'");
    target.tvSpRight = Utils.castView(view, R.id.tv_sp_right, "field 'tvSpRight'", TextView.class);
    viewTvSpRight = view;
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
    SqFragment target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.leftLL = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.sqFragmentPager = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvSpLeft = null;
    target.tvSpRight = null;

    // Removing the listeners also releases the reference to the fragment that each anonymous
    // listener captured at construction.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewRlTitle.setOnClickListener(null);
    viewRlTitle = null;
    viewTvSpLeft.setOnClickListener(null);
    viewTvSpLeft = null;
    viewTvSpRight.setOnClickListener(null);
    viewTvSpRight = null;
  }
}
