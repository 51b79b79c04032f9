/*
 * Fills the list screen's view fields from its content and clears them again. Either constructor
 * stores the screen, then finds each of its twelve views by id, checks its class and assigns the
 * field. unbind drops the screen reference and nulls the same fields, and a second unbind throws.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

public class SqRightListActivity_ViewBinding implements Unbinder {
  private SqRightListActivity target;

  @UiThread
  public SqRightListActivity_ViewBinding(SqRightListActivity target) {
    // Searches from the window's decor view, so the screen's layout must already be set. Before
    // setContentView, these lookups would throw for lack of the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqRightListActivity_ViewBinding(SqRightListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws right away, with a message naming the field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.leftLL = Utils.findRequiredViewAsType(source, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqRightListActivity target = this.target;
    // Unbinding twice is a usage error, because target is null after the first call.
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
    target.pullToRefresh = null;
    target.lvLoading = null;
    target.llNullView = null;
  }
}
