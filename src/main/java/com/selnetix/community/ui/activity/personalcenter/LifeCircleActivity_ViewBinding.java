/*
 * Binds the title bar and four entry rows of a LifeCircleActivity layout into the activity's
 * fields through ButterKnife's Utils lookups. Clicks on six containers are routed to the
 * activity's onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument form accepts any root that holds every id. unbind reverses this once: it clears the
 * activity's fields, then detaches the listeners and drops the views kept in this object's own
 * fields.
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

public class LifeCircleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LifeCircleActivity target;

  /**
   * Each click-bound view is stored here as well as on the target, so unbind can still remove its
   * listener after the target's fields have been nulled.
   */
  private View viewLeftLL;

  private View viewRightLL;

  private View viewMynews;

  private View viewMySecondHand;

  private View viewMyActivity;

  private View viewMyhouse;

  @UiThread
  public LifeCircleActivity_ViewBinding(LifeCircleActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCircleActivity_ViewBinding(final LifeCircleActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // findRequiredView comes before castView because the untyped View is what gets the listener
    // and is stored for unbind, while the cast result fills the typed field.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // The debouncing listener drops rapid repeat taps. All six listeners call the same
    // onViewClicked, which has to tell the sources apart by view id.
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
    view = Utils.findRequiredView(source, R.id.mynews, "field 'mynews' and method 'onViewClicked'");
    target.mynews = Utils.castView(view, R.id.mynews, "field 'mynews'", LinearLayout.class);
    viewMynews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySecondHand, "field 'mySecondHand' and method 'onViewClicked'");
    target.mySecondHand = Utils.castView(view, R.id.mySecondHand, "field 'mySecondHand'", LinearLayout.class);
    viewMySecondHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myActivity, "field 'myActivity' and method 'onViewClicked'");
    target.myActivity = Utils.castView(view, R.id.myActivity, "field 'myActivity'", LinearLayout.class);
    viewMyActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myhouse, "field 'myhouse' and method 'onViewClicked'");
    target.myhouse = Utils.castView(view, R.id.myhouse, "field 'myhouse'", LinearLayout.class);
    viewMyhouse = view;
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
    LifeCircleActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here; the views stay in the layout until it is
    // torn down.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.mynews = null;
    target.mySecondHand = null;
    target.myActivity = null;
    target.myhouse = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
    viewMynews.setOnClickListener(null);
    viewMynews = null;
    viewMySecondHand.setOnClickListener(null);
    viewMySecondHand = null;
    viewMyActivity.setOnClickListener(null);
    viewMyActivity = null;
    viewMyhouse.setOnClickListener(null);
    viewMyhouse = null;
  }
}
