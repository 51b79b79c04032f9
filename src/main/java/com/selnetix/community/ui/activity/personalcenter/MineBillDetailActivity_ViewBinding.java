/*
 * Looks up MineBillDetailActivity's title-bar views and bill-detail views and stores them in that
 * activity's fields. It also makes the left title area call onViewClicked. Lookups run against one
 * root view, by default the window's decor view. Each lookup fails if its id is absent or the view
 * has another type. unbind clears every field and the single listener, and throws if it is called
 * a second time.
 */
package com.selnetix.community.ui.activity.personalcenter;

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

public class MineBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected.
   */
  private MineBillDetailActivity target;

  /**
   * The only view given a listener, kept so unbind can detach it.
   */
  private View leftLLView;

  @UiThread
  public MineBillDetailActivity_ViewBinding(MineBillDetailActivity target) {
    // With the decor view as root, the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBillDetailActivity_ViewBinding(final MineBillDetailActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // A click on left_LL calls onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFyje = Utils.findRequiredViewAsType(source, R.id.tv_fyje, "field 'tvFyje'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.rlXfdp = Utils.findRequiredViewAsType(source, R.id.rl_xfdp, "field 'rlXfdp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBillDetailActivity target = this.target;
    // Reached on a second unbind, because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvFyje = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvOrdernum = null;
    target.tvRemark = null;
    target.tvStoreName = null;
    target.rlXfdp = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the cleared activity.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
  }
}
