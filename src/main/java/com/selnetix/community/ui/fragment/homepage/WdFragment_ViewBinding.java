/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout,
 * and undoes this on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type. Clickable views are also kept in private fields so unbind can remove their
 * listeners. Every listener forwards to target.onViewClicked, so all 14 clickable views share that
 * one switch on view id. unbind may run once per binding; a second call throws.
 */
package com.selnetix.community.ui.fragment.homepage;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class WdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WdFragment target;

  /**
   * These references exist only to clear listeners in unbind; tvMyServiceView has no matching
   * fragment field.
   */
  private View ivHeadView;
  private View llWdqbView;
  private View llYqhyView;
  private View llWysmView;
  private View llWyskView;
  private View tvGrxxView;
  private View tvWdfbView;
  private View tvWdscView;
  private View tvWdddView;
  private View tvWdgwcView;
  private View tvSzView;
  private View tvWdhyView;
  private View llTgsyView;
  private View tvMyServiceView;

  /**
   * Must run on the UI thread after the layout is inflated; each description string names the
   * field or method in the error raised when an id is missing or has another view type.
   */
  @UiThread
  public WdFragment_ViewBinding(final WdFragment target, View source) {
    this.target = target;

    target.tvRmbsy = Utils.findRequiredViewAsType(source, R.id.tv_rmbsy, "field 'tvRmbsy'", TextView.class);
    target.tvJbsy = Utils.findRequiredViewAsType(source, R.id.tv_jbsy, "field 'tvJbsy'", TextView.class);
    target.llJrsy = Utils.findRequiredViewAsType(source, R.id.ll_jrsy, "field 'llJrsy'", LinearLayout.class);
    View view;
    // Found and cast in two steps because the same view both fills a field and gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view, whose id picks
    // the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", ImageView.class);
    target.tvWdqb = Utils.findRequiredViewAsType(source, R.id.tv_wdqb, "field 'tvWdqb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wdqb, "field 'llWdqb' and method 'onViewClicked'");
    target.llWdqb = Utils.castView(view, R.id.ll_wdqb, "field 'llWdqb'", LinearLayout.class);
    llWdqbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYqhy = Utils.findRequiredViewAsType(source, R.id.tv_yqhy, "field 'tvYqhy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yqhy, "field 'llYqhy' and method 'onViewClicked'");
    target.llYqhy = Utils.castView(view, R.id.ll_yqhy, "field 'llYqhy'", LinearLayout.class);
    llYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWysm = Utils.findRequiredViewAsType(source, R.id.tv_wysm, "field 'tvWysm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wysm, "field 'llWysm' and method 'onViewClicked'");
    target.llWysm = Utils.castView(view, R.id.ll_wysm, "field 'llWysm'", LinearLayout.class);
    llWysmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWysk = Utils.findRequiredViewAsType(source, R.id.tv_wysk, "field 'tvWysk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wysk, "field 'llWysk' and method 'onViewClicked'");
    target.llWysk = Utils.castView(view, R.id.ll_wysk, "field 'llWysk'", LinearLayout.class);
    llWyskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_grxx, "field 'tvGrxx' and method 'onViewClicked'");
    target.tvGrxx = Utils.castView(view, R.id.tv_grxx, "field 'tvGrxx'", TextView.class);
    tvGrxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdfb, "field 'tvWdfb' and method 'onViewClicked'");
    target.tvWdfb = Utils.castView(view, R.id.tv_wdfb, "field 'tvWdfb'", TextView.class);
    tvWdfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdsc, "field 'tvWdsc' and method 'onViewClicked'");
    target.tvWdsc = Utils.castView(view, R.id.tv_wdsc, "field 'tvWdsc'", TextView.class);
    tvWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wddd, "field 'tvWddd' and method 'onViewClicked'");
    target.tvWddd = Utils.castView(view, R.id.tv_wddd, "field 'tvWddd'", TextView.class);
    tvWdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdgwc, "field 'tvWdgwc' and method 'onViewClicked'");
    target.tvWdgwc = Utils.castView(view, R.id.tv_wdgwc, "field 'tvWdgwc'", TextView.class);
    tvWdgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sz, "field 'tvSz' and method 'onViewClicked'");
    target.tvSz = Utils.castView(view, R.id.tv_sz, "field 'tvSz'", TextView.class);
    tvSzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description and field keep the fragment's underscore name tv_wdhy as declared, while the
    // kept reference uses tvWdhyView.
    view = Utils.findRequiredView(source, R.id.tv_wdhy, "field 'tv_wdhy' and method 'onViewClicked'");
    target.tv_wdhy = Utils.castView(view, R.id.tv_wdhy, "field 'tv_wdhy'", TextView.class);
    tvWdhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tgsy, "field 'llTgsy' and method 'onViewClicked'");
    target.llTgsy = Utils.castView(view, R.id.ll_tgsy, "field 'llTgsy'", LinearLayout.class);
    llTgsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTgsyText = Utils.findRequiredViewAsType(source, R.id.tv_tgsy_text, "field 'tvTgsyText'", TextView.class);
    // Looked up only for its click method, so no fragment field is assigned for this id.
    view = Utils.findRequiredView(source, R.id.tv_my_service, "method 'onViewClicked'");
    tvMyServiceView = view;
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
    // The field is copied to a local and cleared before the work, so a repeated call reaches the
    // throw instead of clearing twice.
    WdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the views once the fragment's view is gone.
    target.tvRmbsy = null;
    target.tvJbsy = null;
    target.llJrsy = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivReal = null;
    target.tvWdqb = null;
    target.llWdqb = null;
    target.tvYqhy = null;
    target.llYqhy = null;
    target.tvWysm = null;
    target.llWysm = null;
    target.tvWysk = null;
    target.llWysk = null;
    target.rlTop = null;
    target.tvGrxx = null;
    target.tvWdfb = null;
    target.tvWdsc = null;
    target.tvWddd = null;
    target.tvWdgwc = null;
    target.tvSz = null;
    target.tv_wdhy = null;
    target.llTgsy = null;
    target.tvTgsyText = null;

    // Each listener is removed before its reference is dropped, so the views stop forwarding taps
    // to the fragment after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llWdqbView.setOnClickListener(null);
    llWdqbView = null;
    llYqhyView.setOnClickListener(null);
    llYqhyView = null;
    llWysmView.setOnClickListener(null);
    llWysmView = null;
    llWyskView.setOnClickListener(null);
    llWyskView = null;
    tvGrxxView.setOnClickListener(null);
    tvGrxxView = null;
    tvWdfbView.setOnClickListener(null);
    tvWdfbView = null;
    tvWdscView.setOnClickListener(null);
    tvWdscView = null;
    tvWdddView.setOnClickListener(null);
    tvWdddView = null;
    tvWdgwcView.setOnClickListener(null);
    tvWdgwcView = null;
    tvSzView.setOnClickListener(null);
    tvSzView = null;
    tvWdhyView.setOnClickListener(null);
    tvWdhyView = null;
    llTgsyView.setOnClickListener(null);
    llTgsyView = null;
    tvMyServiceView.setOnClickListener(null);
    tvMyServiceView = null;
  }
}
