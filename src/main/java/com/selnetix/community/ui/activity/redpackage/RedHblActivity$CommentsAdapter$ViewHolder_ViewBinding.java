/*
 * Finds the avatar, name and text views of one comment row by id and stores them into the holder's
 * fields, then clears those fields again on unbind; a second unbind throws because target is
 * already null by then.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedHblActivity$CommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedHblActivity.CommentsAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row layout missing one of these ids, or holding a view of
   * another class under one, fails at bind time instead of leaving a null field.
   */
  @UiThread
  public RedHblActivity$CommentsAdapter$ViewHolder_ViewBinding(RedHblActivity.CommentsAdapter.ViewHolder target, View source) {
    this.target = target;
    target.ivHeadItem = Utils.findRequiredViewAsType(source, R.id.iv_head_item, "field 'ivHeadItem'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedHblActivity.CommentsAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivHeadItem = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
  }
}
