/*
 * Connects LaywerMainActivity's annotated fields to views looked up by id, and sends taps on the
 * two title-bar side buttons to its onViewClicked. unbind undoes both steps. The one-argument
 * constructor searches the activity window's decor view, so it only finds the ids once the layout
 * has been set. Each lookup is required: a missing id or a view of the wrong class throws, and the
 * error text names the field. The binding keeps the target and the two clickable views so that it
 * can release them later.
 */
package com.selnetix.community.ui.activity.service.laywer;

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

public class LaywerMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks a binding that has already been released.
     */
    private LaywerMainActivity target;

    /**
     * The two clickable views are kept apart from the target's fields, because unbind clears those
     * fields before it removes the listeners.
     */
    private View leftView;
    private View rightView;

    @UiThread
    public LaywerMainActivity_ViewBinding(LaywerMainActivity target) {
        // The decor view holds the whole window content, so ids from the layout passed to
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaywerMainActivity_ViewBinding(final LaywerMainActivity target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The view is fetched first and cast afterwards, because the same View object is also
        // needed to attach the click listener. The error message names both the field and the
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftView = view;
        // DebouncingOnClickListener drops a quick repeat tap, so a fast double tap calls
        // onViewClicked only once.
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
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The six category rows are only assigned here; their listeners are set by the activity
        // itself.
        target.llDagongwq = Utils.findRequiredViewAsType(source, R.id.ll_dagongwq, "field 'llDagongwq'", LinearLayout.class);
        target.llBaoweihy = Utils.findRequiredViewAsType(source, R.id.ll_baoweihy, "field 'llBaoweihy'", LinearLayout.class);
        target.llQiyews = Utils.findRequiredViewAsType(source, R.id.ll_qiyews, "field 'llQiyews'", LinearLayout.class);
        target.llJiaotongsx = Utils.findRequiredViewAsType(source, R.id.ll_jiaotongsx, "field 'llJiaotongsx'", LinearLayout.class);
        target.llZhishicq = Utils.findRequiredViewAsType(source, R.id.ll_zhishicq, "field 'llZhishicq'", LinearLayout.class);
        target.llZichantz = Utils.findRequiredViewAsType(source, R.id.ll_zichantz, "field 'llZichantz'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaywerMainActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to views after the binding is
        // released.
        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.llDagongwq = null;
        target.llBaoweihy = null;
        target.llQiyews = null;
        target.llJiaotongsx = null;
        target.llZhishicq = null;
        target.llZichantz = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the released target.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
