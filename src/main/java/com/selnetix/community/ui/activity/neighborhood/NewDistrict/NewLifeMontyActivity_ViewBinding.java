/*
 * Binds views from a NewLifeMontyActivity layout into the activity's fields and sends clicks on
 * ten of them to the activity's single onViewClicked method. The constructor looks up each id in a
 * source view tree and casts the result to the field's declared type. For each clickable view it
 * also keeps its own reference, so the listener can be detached later. unbind reverses this
 * exactly once: it clears the activity's fields, removes the ten listeners and drops its own
 * references. The source tree must already contain every id looked up here, or construction fails.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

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

public class NewLifeMontyActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound or unbound flag: it is non-null from construction until the first unbind and
   * null afterwards.
   */
  private NewLifeMontyActivity target;

  /**
   * These ten references are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs the views to remove their listeners.
   */
  private View leftLLView;
  private View tvShuifeiView;
  private View tvDianfeiView;
  private View tvRanqifeiView;
  private View tvWuyefeiView;
  private View tvQunuanfeiView;
  private View tvTingchefeiView;
  private View tvShoujichongzhiView;
  private View tvLiuliangchongzhiView;
  private View tvPaotuiView;

  @UiThread
  public NewLifeMontyActivity_ViewBinding(NewLifeMontyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window rather
    // than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLifeMontyActivity_ViewBinding(final NewLifeMontyActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // findRequiredView returns a plain View that castView then checks against LinearLayout. The
    // description names both the field and the method, so a failure message points to both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener here calls the same method with the clicked view, so onViewClicked has to
        // tell the views apart itself, for example by id.
        target.onViewClicked(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Unlike leftLL, rightLL is only bound as a field and gets no click listener, so it has no
    // reference kept for unbind.
    target.rightLL = Utils.findRequiredViewAsType(source, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shuifei, "field 'tvShuifei' and method 'onViewClicked'");
    target.tvShuifei = Utils.castView(view, R.id.tv_shuifei, "field 'tvShuifei'", TextView.class);
    tvShuifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianfei, "field 'tvDianfei' and method 'onViewClicked'");
    target.tvDianfei = Utils.castView(view, R.id.tv_dianfei, "field 'tvDianfei'", TextView.class);
    tvDianfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranqifei, "field 'tvRanqifei' and method 'onViewClicked'");
    target.tvRanqifei = Utils.castView(view, R.id.tv_ranqifei, "field 'tvRanqifei'", TextView.class);
    tvRanqifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuyefei, "field 'tvWuyefei' and method 'onViewClicked'");
    target.tvWuyefei = Utils.castView(view, R.id.tv_wuyefei, "field 'tvWuyefei'", TextView.class);
    tvWuyefeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // llTop1 is bound between the clickable text views but is itself a plain field with no
    // listener.
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qunuanfei, "field 'tvQunuanfei' and method 'onViewClicked'");
    target.tvQunuanfei = Utils.castView(view, R.id.tv_qunuanfei, "field 'tvQunuanfei'", TextView.class);
    tvQunuanfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tingchefei, "field 'tvTingchefei' and method 'onViewClicked'");
    target.tvTingchefei = Utils.castView(view, R.id.tv_tingchefei, "field 'tvTingchefei'", TextView.class);
    tvTingchefeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoujichongzhi, "field 'tvShoujichongzhi' and method 'onViewClicked'");
    target.tvShoujichongzhi = Utils.castView(view, R.id.tv_shoujichongzhi, "field 'tvShoujichongzhi'", TextView.class);
    tvShoujichongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liuliangchongzhi, "field 'tvLiuliangchongzhi' and method 'onViewClicked'");
    target.tvLiuliangchongzhi = Utils.castView(view, R.id.tv_liuliangchongzhi, "field 'tvLiuliangchongzhi'", TextView.class);
    tvLiuliangchongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Like llTop1, llTop2 is bound without a listener, and unbind only nulls the activity field
    // for it.
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_paotui, "field 'tvPaotui' and method 'onViewClicked'");
    target.tvPaotui = Utils.castView(view, R.id.tv_paotui, "field 'tvPaotui'", TextView.class);
    tvPaotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The remaining three bindings carry no listeners, so none of them needs a stored view
    // reference.
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top3, "field 'llTop3'", LinearLayout.class);
    target.llHead5 = Utils.findRequiredViewAsType(source, R.id.ll_head5, "field 'llHead5'", LinearLayout.class);
    // Here the field name and resource id differ: tv_facility is filled from
    // R.id.tv_water_facility, so renaming either side means updating this pair together.
    target.tv_facility = Utils.findRequiredViewAsType(source, R.id.tv_water_facility, "field 'tv_facility'", TextView.class);
  }

  /**
   * CallSuper means any subclass overriding unbind must call this version, or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewLifeMontyActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps marks the binding as released, so a repeated call
    // stops at the check above.
    this.target = null;

    // Nulling each activity field prevents stale view references from being used once the views
    // are gone. The order of these assignments does not matter.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.tvShuifei = null;
    target.tvDianfei = null;
    target.tvRanqifei = null;
    target.tvWuyefei = null;
    target.llTop1 = null;
    target.tvQunuanfei = null;
    target.tvTingchefei = null;
    target.tvShoujichongzhi = null;
    target.tvLiuliangchongzhi = null;
    target.llTop2 = null;
    target.tvPaotui = null;
    target.llTop3 = null;
    target.llHead5 = null;
    target.tv_facility = null;

    // Removing each listener breaks the view-to-activity link held by the captured target; nulling
    // the stored reference then releases the view from this binding as well.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    tvShuifeiView.setOnClickListener(null);
    tvShuifeiView = null;
    tvDianfeiView.setOnClickListener(null);
    tvDianfeiView = null;
    tvRanqifeiView.setOnClickListener(null);
    tvRanqifeiView = null;
    tvWuyefeiView.setOnClickListener(null);
    tvWuyefeiView = null;
    tvQunuanfeiView.setOnClickListener(null);
    tvQunuanfeiView = null;
    tvTingchefeiView.setOnClickListener(null);
    tvTingchefeiView = null;
    tvShoujichongzhiView.setOnClickListener(null);
    tvShoujichongzhiView = null;
    tvLiuliangchongzhiView.setOnClickListener(null);
    tvLiuliangchongzhiView = null;
    tvPaotuiView.setOnClickListener(null);
    tvPaotuiView = null;
  }
}
