/*
 * Connects the activity's header and list fields to their views and routes taps on both header
 * panels to onViewClicked. The one-argument constructor searches the window's decor view. unbind
 * reverses the work by nulling every field and removing both click listeners, and it may be called
 * only once.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.tongtai;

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

public class SelectJyTypeActivity_ViewBinding implements Unbinder {
    private SelectJyTypeActivity target;

    /**
     * The clickable panels are also held here, so unbind can still remove their listeners after it
     * has cleared the target's fields.
     */
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public SelectJyTypeActivity_ViewBinding(SelectJyTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectJyTypeActivity_ViewBinding(final SelectJyTypeActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Finding and casting are separate steps so that the same view both fills leftLL and
        // receives the click listener; a missing id or a view of the wrong type throws.
        View view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so one quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view1, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectJyTypeActivity target = this.target;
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
        target.listView = null;

        // Removing the listeners stops the panels from keeping the activity reachable through the
        // anonymous listeners after unbinding.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
