/*
 * Fills fourteen view fields of GroupDetailActivity from one root view and routes clicks on eight
 * of them to a single onViewClicked method. The six title-bar views are bound as on other screens.
 * The left and right containers, iv_head and the five tv_group_* views are both fields and click
 * targets. Each of these eight clickable views is also kept in a field here, so unbind can remove
 * its listener after the activity's fields have been nulled. Binding needs the content view in
 * place first, and each binding can be unbound only once.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity until unbind. Its eight View fields each keep one click-bound view.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  /**
   * Kept like the other click targets, because after unbind nulls the activity's fields this is
   * the only path back to the view.
   */
  private View viewIvHead;

  private View viewTvGroupTitle;

  private View viewTvGroupType;

  private View viewTvGroupNum;

  private View viewTvGroupAreaname;

  private View viewTvGroupDes;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted field description, and the requested class is checked by
    // a cast.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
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
    // iv_head is cast to CircleImageView, so the layout must use that class for this id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    // All eight listeners forward to the same method, so onViewClicked has to switch on the view
    // id to tell the avatar and the text views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_title, "field 'tvGroupTitle' and method 'onViewClicked'");
    target.tvGroupTitle = Utils.castView(view, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    viewTvGroupTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_type, "field 'tvGroupType' and method 'onViewClicked'");
    target.tvGroupType = Utils.castView(view, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    viewTvGroupType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_num, "field 'tvGroupNum' and method 'onViewClicked'");
    target.tvGroupNum = Utils.castView(view, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    viewTvGroupNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_areaname, "field 'tvGroupAreaname' and method 'onViewClicked'");
    target.tvGroupAreaname = Utils.castView(view, R.id.tv_group_areaname, "field 'tvGroupAreaname'", TextView.class);
    viewTvGroupAreaname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_des, "field 'tvGroupDes' and method 'onViewClicked'");
    target.tvGroupDes = Utils.castView(view, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
    viewTvGroupDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time. The activity's fields are nulled
   * first, and the listeners are then removed through the views kept here.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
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
    target.ivHead = null;
    target.tvGroupTitle = null;
    target.tvGroupType = null;
    target.tvGroupNum = null;
    target.tvGroupAreaname = null;
    target.tvGroupDes = null;

    // Each anonymous listener captures the activity, so dropping it removes that reference from
    // the view.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvGroupTitle.setOnClickListener(null);
    viewTvGroupTitle = null;
    viewTvGroupType.setOnClickListener(null);
    viewTvGroupType = null;
    viewTvGroupNum.setOnClickListener(null);
    viewTvGroupNum = null;
    viewTvGroupAreaname.setOnClickListener(null);
    viewTvGroupAreaname = null;
    viewTvGroupDes.setOnClickListener(null);
    viewTvGroupDes = null;
  }
}
