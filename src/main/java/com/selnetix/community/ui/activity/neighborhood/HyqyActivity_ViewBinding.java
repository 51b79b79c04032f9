/*
 * Binds HyqyActivity's layout views into its fields and links the back row and btnNext to
 * onViewClicked. The constructor resolves each id under a root view and casts the view to the
 * field's type, throwing if a required view is missing or has another type. The clickable views
 * are also kept in private fields. That way unbind, which may run only once, can detach their
 * listeners after it clears the activity's fields.
 */
package com.selnetix.community.ui.activity.neighborhood;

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
import com.selnetix.community.ui.view.WebViewMod;

public class HyqyActivity_ViewBinding implements Unbinder {
  private HyqyActivity target;

  private View viewLeftLL;

  private View viewBtnNext;

  @UiThread
  public HyqyActivity_ViewBinding(HyqyActivity target) {
    // Looks views up from the activity's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HyqyActivity_ViewBinding(final HyqyActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Looked up untyped so the same instance serves as the cast field and as the listener host.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Cast to WebViewMod to match the field's declared type; a view of another class at this id
    // fails the cast and throws.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.m_webview, "field 'mWebview'", WebViewMod.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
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
    HyqyActivity target = this.target;
    // Throws on a second call, because the first call set this.target to null.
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
    target.mWebview = null;
    target.btnNext = null;

    // Removing the listeners drops their captured reference to the activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
