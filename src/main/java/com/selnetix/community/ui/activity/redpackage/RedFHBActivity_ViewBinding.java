/*
 * Connects RedFHBActivity to its layout: each of the activity's bound fields receives the view
 * with the matching resource ID, and 33 of those views get a click listener that forwards to the
 * activity's single onViewClicked(View) handler. All binding happens in the constructor, which
 * must run after the activity's content view is in place, because every lookup is required and
 * fails with an exception on a missing ID. The binding keeps its own reference to each clickable
 * view so that unbind() can detach the listeners after it has cleared the activity's fields.
 * unbind() may be called only once per binding.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Implements Unbinder so the owner can keep the returned object and later call unbind(). The
 * binding holds no state beyond the activity reference and the views that carry listeners.
 */
public class RedFHBActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared by unbind(), so a null here
   * marks a released binding and makes a second unbind() throw.
   */
  private RedFHBActivity target;

  /**
   * Private copies of the 33 views that carry click listeners, declared in the same order as they
   * are bound. They exist because unbind() nulls the activity's fields first and would otherwise
   * have no way to reach these views to remove their listeners.
   */
  private View leftLLView;
  private View rightLLView;
  private View iv1View;
  private View llIv1View;
  private View iv2View;
  private View llIv2View;
  private View iv3View;
  private View llIv3View;
  private View llIvTopView;
  private View iv4View;
  private View llIv4View;
  private View iv5View;
  private View llIv5View;
  private View iv6View;
  private View llIv6View;
  private View llIvBottomView;
  private View tvSzwtdaView;
  private View tvSzwtdaTextView;
  private View llSzwtdaView;
  private View etHbgsNumView;
  private View tvGeView;
  private View tvTxjeView;
  private View etZjeNumView;
  private View tvYuanView;
  private View tvWzfwView;
  private View tvTggnView;
  private View tvWbljView;
  private View tvLjspView;
  private View tvZsView;
  private View llWjView;
  private View rlWzfwView;
  private View tvScrhbView;
  private View tvSelectZffsView;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window hierarchy. If the activity has not yet set its content view, the first required lookup
   * (iv_left) throws.
   */
  @UiThread
  public RedFHBActivity_ViewBinding(RedFHBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener registration against source in one pass, top to bottom. A
   * missing or wrongly typed view throws IllegalStateException part way through, after the earlier
   * fields and listeners have already been set.
   */
  @UiThread
  public RedFHBActivity_ViewBinding(final RedFHBActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the raw lookup result through the
    // cast, the saved copy and the listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException if no view has this ID or if the view is
    // not an ImageView. The quoted text names the field in that message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Clickable views are first found untyped, so the same View can be both cast into the activity
    // field and stored in leftLLView. The description also names onViewClicked, so a failure
    // message points at the handler as well.
    view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
    target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
    leftLLView = view;
    // The anonymous listener captures the final target parameter, so while it stays attached the
    // view holds a reference to the activity. unbind() removes the listener for that reason.
    // DebouncingOnClickListener ignores a click that arrives before the re-enable task posted by
    // the previous click has run. That enabled state is shared by all its instances, so a fast
    // second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches this one method with itself as the argument, including the
        // two EditTexts below. The activity must therefore tell the views apart by v's ID.
        target.onViewClicked(v);
      }
    });
    // The title-bar text and icons are bound without listeners. In this bar, only leftLL and
    // rightLL dispatch clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
    target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
    rightLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Each numbered icon and its LinearLayout wrapper (iv1/llIv1 through iv6/llIv6) get separate
    // listeners. Their IDs differ, so onViewClicked sees whichever view handled the touch.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_1, "field 'llIv1' and method 'onViewClicked'");
    target.llIv1 = Utils.castView(view, R.id.ll_iv_1, "field 'llIv1'", LinearLayout.class);
    llIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_2, "field 'llIv2' and method 'onViewClicked'");
    target.llIv2 = Utils.castView(view, R.id.ll_iv_2, "field 'llIv2'", LinearLayout.class);
    llIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_3, "field 'llIv3' and method 'onViewClicked'");
    target.llIv3 = Utils.castView(view, R.id.ll_iv_3, "field 'llIv3'", LinearLayout.class);
    llIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // When adding or removing a clickable view, change four places together: the field
    // declaration, its block here, the activity-field clearing in unbind() and the listener
    // removal there.
    view = Utils.findRequiredView(source, R.id.ll_iv_top, "field 'llIvTop' and method 'onViewClicked'");
    target.llIvTop = Utils.castView(view, R.id.ll_iv_top, "field 'llIvTop'", LinearLayout.class);
    llIvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_4, "field 'llIv4' and method 'onViewClicked'");
    target.llIv4 = Utils.castView(view, R.id.ll_iv_4, "field 'llIv4'", LinearLayout.class);
    llIv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view, R.id.iv_5, "field 'iv5'", ImageView.class);
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_5, "field 'llIv5' and method 'onViewClicked'");
    target.llIv5 = Utils.castView(view, R.id.ll_iv_5, "field 'llIv5'", LinearLayout.class);
    llIv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_6, "field 'iv6' and method 'onViewClicked'");
    target.iv6 = Utils.castView(view, R.id.iv_6, "field 'iv6'", ImageView.class);
    iv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_6, "field 'llIv6' and method 'onViewClicked'");
    target.llIv6 = Utils.castView(view, R.id.ll_iv_6, "field 'llIv6'", LinearLayout.class);
    llIv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv_bottom, "field 'llIvBottom' and method 'onViewClicked'");
    target.llIvBottom = Utils.castView(view, R.id.ll_iv_bottom, "field 'llIvBottom'", LinearLayout.class);
    llIvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSzwtda, tvSzwtdaText and their container llSzwtda are three separate click targets. They
    // call the same handler, each with its own ID.
    view = Utils.findRequiredView(source, R.id.tv_szwtda, "field 'tvSzwtda' and method 'onViewClicked'");
    target.tvSzwtda = Utils.castView(view, R.id.tv_szwtda, "field 'tvSzwtda'", TextView.class);
    tvSzwtdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szwtda_text, "field 'tvSzwtdaText' and method 'onViewClicked'");
    target.tvSzwtdaText = Utils.castView(view, R.id.tv_szwtda_text, "field 'tvSzwtdaText'", TextView.class);
    tvSzwtdaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_szwtda, "field 'llSzwtda' and method 'onViewClicked'");
    target.llSzwtda = Utils.castView(view, R.id.ll_szwtda, "field 'llSzwtda'", LinearLayout.class);
    llSzwtdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An EditText with a click listener still takes focus and text input as usual. The listener
    // only adds a call to onViewClicked. For a field that is focusable in touch mode, the first
    // tap on it while unfocused normally just gives it focus.
    view = Utils.findRequiredView(source, R.id.et_hbgs_num, "field 'etHbgsNum' and method 'onViewClicked'");
    target.etHbgsNum = Utils.castView(view, R.id.et_hbgs_num, "field 'etHbgsNum'", EditText.class);
    etHbgsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ge, "field 'tvGe' and method 'onViewClicked'");
    target.tvGe = Utils.castView(view, R.id.tv_ge, "field 'tvGe'", TextView.class);
    tvGeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txje, "field 'tvTxje' and method 'onViewClicked'");
    target.tvTxje = Utils.castView(view, R.id.tv_txje, "field 'tvTxje'", TextView.class);
    tvTxjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etZjeNum follows the same pattern as etHbgsNum: it is bound as an EditText and is also
    // clickable.
    view = Utils.findRequiredView(source, R.id.et_zje_num, "field 'etZjeNum' and method 'onViewClicked'");
    target.etZjeNum = Utils.castView(view, R.id.et_zje_num, "field 'etZjeNum'", EditText.class);
    etZjeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan' and method 'onViewClicked'");
    target.tvYuan = Utils.castView(view, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    tvYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wzfw, "field 'tvWzfw' and method 'onViewClicked'");
    target.tvWzfw = Utils.castView(view, R.id.tv_wzfw, "field 'tvWzfw'", TextView.class);
    tvWzfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvWz and tvWzxx sit between clickable views but get no listener. For that reason they have
    // no saved copy for unbind().
    target.tvWz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tvWz'", TextView.class);
    target.tvWzxx = Utils.findRequiredViewAsType(source, R.id.tv_wzxx, "field 'tvWzxx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tggn, "field 'tvTggn' and method 'onViewClicked'");
    target.tvTggn = Utils.castView(view, R.id.tv_tggn, "field 'tvTggn'", TextView.class);
    tvTggnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wblj, "field 'tvWblj' and method 'onViewClicked'");
    target.tvWblj = Utils.castView(view, R.id.tv_wblj, "field 'tvWblj'", TextView.class);
    tvWbljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljsp, "field 'tvLjsp' and method 'onViewClicked'");
    target.tvLjsp = Utils.castView(view, R.id.tv_ljsp, "field 'tvLjsp'", TextView.class);
    tvLjspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zs, "field 'tvZs' and method 'onViewClicked'");
    target.tvZs = Utils.castView(view, R.id.tv_zs, "field 'tvZs'", TextView.class);
    tvZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wj, "field 'llWj' and method 'onViewClicked'");
    target.llWj = Utils.castView(view, R.id.ll_wj, "field 'llWj'", LinearLayout.class);
    llWjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is named RlWzfw with a capital R, while the saved copy is rlWzfwView.
    // Renaming the activity field means changing this assignment and its clearing line in
    // unbind().
    view = Utils.findRequiredView(source, R.id.rl_wzfw, "field 'RlWzfw' and method 'onViewClicked'");
    target.RlWzfw = Utils.castView(view, R.id.rl_wzfw, "field 'RlWzfw'", RelativeLayout.class);
    rlWzfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etContent and etOutUrl are bound by type only, with no listener. Their contents are reached
    // through the activity fields while the binding is live.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etOutUrl = Utils.findRequiredViewAsType(source, R.id.et_outUrl, "field 'etOutUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_scrhb, "field 'tvScrhb' and method 'onViewClicked'");
    target.tvScrhb = Utils.castView(view, R.id.tv_scrhb, "field 'tvScrhb'", TextView.class);
    tvScrhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field uses underscores (tv_select_zffs), while the saved view is
    // tvSelectZffsView. This is the last binding, so a failure here happens after every other
    // listener is already attached.
    view = Utils.findRequiredView(source, R.id.tv_select_zffs, "field 'tv_select_zffs' and method 'onViewClicked'");
    target.tv_select_zffs = Utils.castView(view, R.id.tv_select_zffs, "field 'tv_select_zffs'", TextView.class);
    tvSelectZffsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method use it
    // while the binding already reads as released. A second call finds null and throws instead of
    // touching the views again.
    RedFHBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 43 bound fields, the view-only ones included, so the activity holds none of these
    // views afterwards. Reading any of them after unbind() yields null.
    target.ivLeft = null;
    target.tvLeft = null;
    target.leftLL = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLL = null;
    target.rlTitle = null;
    target.iv1 = null;
    target.llIv1 = null;
    target.iv2 = null;
    target.llIv2 = null;
    target.iv3 = null;
    target.llIv3 = null;
    target.llIvTop = null;
    target.iv4 = null;
    target.llIv4 = null;
    target.iv5 = null;
    target.llIv5 = null;
    target.iv6 = null;
    target.llIv6 = null;
    target.llIvBottom = null;
    target.tvSzwtda = null;
    target.tvSzwtdaText = null;
    target.llSzwtda = null;
    target.etHbgsNum = null;
    target.tvGe = null;
    target.tvTxje = null;
    target.etZjeNum = null;
    target.tvYuan = null;
    target.tvWzfw = null;
    target.tvWz = null;
    target.tvWzxx = null;
    target.tvTggn = null;
    target.tvWblj = null;
    target.tvLjsp = null;
    target.tvZs = null;
    target.llWj = null;
    target.RlWzfw = null;
    target.etContent = null;
    target.etOutUrl = null;
    target.tvScrhb = null;
    target.tv_select_zffs = null;

    // Listeners are removed through the saved copies because the activity fields are already null.
    // Removing them drops the anonymous listeners and, with them, each view's reference to the
    // activity. Each saved field is nulled right after, so the binding keeps no views either.
    leftLLView.setOnClickListener(null);
    leftLLView = null;
    rightLLView.setOnClickListener(null);
    rightLLView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    llIv1View.setOnClickListener(null);
    llIv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    llIv2View.setOnClickListener(null);
    llIv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    llIv3View.setOnClickListener(null);
    llIv3View = null;
    llIvTopView.setOnClickListener(null);
    llIvTopView = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    llIv4View.setOnClickListener(null);
    llIv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    llIv5View.setOnClickListener(null);
    llIv5View = null;
    iv6View.setOnClickListener(null);
    iv6View = null;
    llIv6View.setOnClickListener(null);
    llIv6View = null;
    llIvBottomView.setOnClickListener(null);
    llIvBottomView = null;
    tvSzwtdaView.setOnClickListener(null);
    tvSzwtdaView = null;
    tvSzwtdaTextView.setOnClickListener(null);
    tvSzwtdaTextView = null;
    llSzwtdaView.setOnClickListener(null);
    llSzwtdaView = null;
    etHbgsNumView.setOnClickListener(null);
    etHbgsNumView = null;
    tvGeView.setOnClickListener(null);
    tvGeView = null;
    tvTxjeView.setOnClickListener(null);
    tvTxjeView = null;
    etZjeNumView.setOnClickListener(null);
    etZjeNumView = null;
    tvYuanView.setOnClickListener(null);
    tvYuanView = null;
    tvWzfwView.setOnClickListener(null);
    tvWzfwView = null;
    tvTggnView.setOnClickListener(null);
    tvTggnView = null;
    tvWbljView.setOnClickListener(null);
    tvWbljView = null;
    tvLjspView.setOnClickListener(null);
    tvLjspView = null;
    tvZsView.setOnClickListener(null);
    tvZsView = null;
    llWjView.setOnClickListener(null);
    llWjView = null;
    rlWzfwView.setOnClickListener(null);
    rlWzfwView = null;
    tvScrhbView.setOnClickListener(null);
    tvScrhbView = null;
    // This last pair matches the last listener set in the constructor. Each clickable view bound
    // there has exactly one removal pair here.
    tvSelectZffsView.setOnClickListener(null);
    tvSelectZffsView = null;
  }
}
