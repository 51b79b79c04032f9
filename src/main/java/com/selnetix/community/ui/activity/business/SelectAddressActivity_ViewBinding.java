/*
 * Fills fourteen fields of SelectAddressActivity from a view tree, including the four form inputs,
 * and gives left_LL, right_LL and tv_add debounced listeners that call onViewClicked. The
 * clickable views are held here too, so unbind() can detach their listeners after the activity's
 * fields are nulled. After that, the activity keeps no views and the views keep no path back to
 * it.
 */
package com.selnetix.community.ui.activity.business;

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

/**
 * Binds SelectAddressActivity's views into its fields and sends clicks to onViewClicked. unbind()
 * undoes this.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View viewLeftLL;

  private View viewRightLL;

  private View viewTvAdd;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // right_LL gets a listener too. The activity's handler has an empty case for it, so its clicks
    // are accepted and ignored.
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The four EditText fields must exist with this type; addAddress reads them without null
    // checks, so this lookup is what guarantees them until unbind().
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // tv_add is looked up as a plain View so the same reference can be cast for the field and take
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    // A second tap on tv_add that arrives before the debouncing listener's posted re-enable runs
    // is dropped, so such a double tap calls addAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target was nulled by the first call, so a repeat throws here.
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
    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.tvAdd = null;

    // Removing the listeners through the saved views lets the views drop the anonymous classes
    // that hold the activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
