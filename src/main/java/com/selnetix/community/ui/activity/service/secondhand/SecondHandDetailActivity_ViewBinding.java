package com.selnetix.community.ui.activity.service.secondhand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.a;
import butterknife.internal.d;

import com.selnetix.community.R;

/**
 * Binds the activity's views by id into its fields and routes left_LL and right_LL clicks to
 * onViewClicked. unbind() undoes both.
 */
public class SecondHandDetailActivity_ViewBinding implements Unbinder {
  private SecondHandDetailActivity target;

  /**
   * The clickable containers are kept here so unbind() can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewLeftLL;

  private View viewRightLL;

  @UiThread
  public SecondHandDetailActivity_ViewBinding(SecondHandDetailActivity target) {
    // Binds against the activity's decor view, so every id is looked up in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandDetailActivity_ViewBinding(final SecondHandDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = d.b(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = d.b(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = d.a(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = d.c(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    viewLeftLL = view;
    // Both title-bar containers forward to the same onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = d.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = d.b(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = d.b(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = d.a(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = d.c(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    viewRightLL = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = d.b(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivMnjzHead = d.b(source, R.id.iv_mnjz_head, "field 'ivMnjzHead'", ImageView.class);
    target.tvTitleName = d.b(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTime = d.b(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = d.b(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOne = d.b(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivMnjz1 = d.b(source, R.id.iv_mnjz_1, "field 'ivMnjz1'", ImageView.class);
    target.ivMnjz2 = d.b(source, R.id.iv_mnjz_2, "field 'ivMnjz2'", ImageView.class);
    target.ivMnjz3 = d.b(source, R.id.iv_mnjz_3, "field 'ivMnjz3'", ImageView.class);
    target.llImage = d.b(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.ivSp = d.b(source, R.id.iv_sp, "field 'ivSp'", ImageView.class);
    target.ivBf = d.b(source, R.id.iv_bf, "field 'ivBf'", ImageView.class);
    target.tvLx = d.b(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.tvJb = d.b(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.delete = d.b(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandDetailActivity target = this.target;
    // The target is cleared first, so a second unbind() is detected and throws
    // IllegalStateException.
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
    target.ivMnjzHead = null;
    target.tvTitleName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvOne = null;
    target.ivMnjz1 = null;
    target.ivMnjz2 = null;
    target.ivMnjz3 = null;
    target.llImage = null;
    target.ivSp = null;
    target.ivBf = null;
    target.tvLx = null;
    target.tvJb = null;
    target.delete = null;

    // Detaching the listeners drops the anonymous handlers, which hold a reference to the
    // activity.
    viewLeftLL.setOnClickListener(null);
    viewLeftLL = null;
    viewRightLL.setOnClickListener(null);
    viewRightLL = null;
  }
}
