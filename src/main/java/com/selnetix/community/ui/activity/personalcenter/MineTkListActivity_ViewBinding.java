/*
 * Connects MineTkListActivity's annotated view fields and its two title-bar click targets to the
 * activity's views. The constructor looks up every id under source, stores the result in the
 * activity and attaches onViewClicked to the left and right containers. unbind nulls those fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.selnetix.community.ui.activity.personalcenter;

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
import com.yalantis.phoenix.PullToRefreshView;

public class MineTkListActivity_ViewBinding implements Unbinder {
  private MineTkListActivity target;

  private View leftLLView;

  private View rightLLView;

  @UiThread
  public MineTkListActivity_ViewBinding(MineTkListActivity target) {
    // The decor view is the search root, so the list, the refresh view and the search box must all
    // be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTkListActivity_ViewBinding(final MineTkListActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    // Only the two clickable views are kept, because unbind needs them to detach their listeners.
    leftLLView = view;
    // Rapid repeat clicks are suppressed before reaching onViewClicked, which tells left and right
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // etSs is bound even though initData hides it, so the layout must still contain et_ss.
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTkListActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second clear.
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
    target.etSs = null;
    target.listView = null;
    target.pullToRefresh = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // listeners.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
  }
}
