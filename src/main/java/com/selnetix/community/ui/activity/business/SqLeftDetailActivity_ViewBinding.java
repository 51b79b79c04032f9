/*
 * Fills fifteen fields of SqLeftDetailActivity from a view tree. Seven of those views (left_LL,
 * right_LL, tv_dh, tv_sp, tv_sc, tv_ljgm and tv_jrgwc) get debounced listeners that all call the
 * same onViewClicked, so the handler must switch on view id. Each of the seven is kept in its own
 * field here, because unbind() first nulls the activity's fields and then needs those references
 * to detach every listener. Lookups throw IllegalStateException on a missing id or a wrong type,
 * so the layout must provide all fifteen views.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds SqLeftDetailActivity's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class SqLeftDetailActivity_ViewBinding implements Unbinder {
  private SqLeftDetailActivity target;

  /**
   * One field per clickable view; each is set in the constructor and cleared in unbind().
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewTvDh;

  private View viewTvSp;

  private View viewTvSc;

  private View viewTvLjgm;

  private View viewTvJrgwc;

  @UiThread
  public SqLeftDetailActivity_ViewBinding(SqLeftDetailActivity target) {
    // Searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqLeftDetailActivity_ViewBinding(final SqLeftDetailActivity target, View source) {
    this.target = target;

    View view;
    // Bound before the other title views. The order does not affect the lookups, since each one
    // searches the whole tree on its own.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The id is listview, without an underscore; renaming it in the layout breaks this lookup.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Each clickable lookup names both field and method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_dh, "field 'tvDh' and method 'onViewClicked'");
    target.tvDh = Utils.castView(view, R.id.tv_dh, "field 'tvDh'", TextView.class);
    viewTvDh = view;
    // All seven listeners share one debounce state. Tapping tv_ljgm and then tv_jrgwc before the
    // main thread runs the posted re-enable calls onViewClicked only for tv_ljgm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'onViewClicked'");
    target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
    viewTvSp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    viewTvSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'tvLjgm' and method 'onViewClicked'");
    target.tvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'tvLjgm'", TextView.class);
    viewTvLjgm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrgwc, "field 'tvJrgwc' and method 'onViewClicked'");
    target.tvJrgwc = Utils.castView(view, R.id.tv_jrgwc, "field 'tvJrgwc'", TextView.class);
    viewTvJrgwc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLeftDetailBottom is bound as a field only and gets no listener.
    target.llLeftDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_left_detail_bottom, "field 'llLeftDetailBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftDetailActivity target = this.target;
    // target was cleared by the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLL = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.listview = null;
    target.tvDh = null;
    target.tvSp = null;
    target.tvSc = null;
    target.tvLjgm = null;
    target.tvJrgwc = null;
    target.llLeftDetailBottom = null;

    // Listeners are removed through the saved views, in the order they were set, because the
    // activity's fields are already null at this point.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewTvDh.setOnClickListener(null);
    viewTvDh = null;
    viewTvSp.setOnClickListener(null);
    viewTvSp = null;
    viewTvSc.setOnClickListener(null);
    viewTvSc = null;
    viewTvLjgm.setOnClickListener(null);
    viewTvLjgm = null;
    viewTvJrgwc.setOnClickListener(null);
    viewTvJrgwc = null;
  }
}
