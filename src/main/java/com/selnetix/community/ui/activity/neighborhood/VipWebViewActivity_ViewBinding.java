/*
 * Connects a VipWebViewActivity to its layout. The constructor looks up each required view by id,
 * including the WebView and the progress bar, and fills the activity's fields with them. It also
 * sends clicks on the left and right title containers to onViewClicked. unbind nulls every field
 * and removes both listeners, and it may succeed only once for each binding.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class VipWebViewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind clears this, so a second unbind call can be detected.
     */
    private VipWebViewActivity target;

    /**
     * The two containers are kept here so unbind can still remove their listeners after the
     * activity's own fields are nulled.
     */
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public VipWebViewActivity_ViewBinding(VipWebViewActivity activity) {
        // Searches from the window's decor view, so every id below must already be in the content
        // view that initData sets.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VipWebViewActivity_ViewBinding(final VipWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // findRequiredView throws when left_LL is missing, so a layout without it fails during
        // binding.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // The debouncing listener ignores repeat clicks until the first one is handled, so a quick
        // double tap on the back area does not call finish twice.
        leftLLView.setOnClickListener(new DebouncingOnClickListener() {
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
        rightLLView = view;
        rightLLView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The activity's initWebView, bindJsInterface and loadPageByType all use mwebView, so it
        // must be bound before they run.
        target.mwebView = Utils.findRequiredViewAsType(source, R.id.mwebView, "field 'mwebView'", WebView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWebViewActivity target = this.target;
        // Reached on a second unbind call, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        // After this, the activity's own null checks in onResume and onPause skip the WebView.
        target.mwebView = null;
        target.pbProgress = null;

        // Detaching the listeners releases the anonymous listeners that still reference the
        // activity.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
