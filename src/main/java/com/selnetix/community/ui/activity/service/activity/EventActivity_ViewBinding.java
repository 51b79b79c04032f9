/*
 * Connects an EventActivity's title bar, category radio buttons, list and pull-to-refresh view to
 * the activity's fields, and sends clicks on the two title-bar containers to its onViewClicked.
 * The constructor does all of the lookups and listener wiring at once, and unbind reverses them.
 * The one-argument constructor searches from the window's decor view, so it can only find these
 * ids after the activity has set its content view. Each lookup fails with an exception naming the
 * field if the id is missing or the view has another type.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.yalantis.phoenix.PullToRefreshView;

public class EventActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a second unbind call is detected.
     */
    private EventActivity target;

    /**
     * Holds the same view as the activity's leftLL field, so unbind can still remove the click
     * listener after it has nulled the activity's fields.
     */
    private View leftView;
    private View rightView;

    @UiThread
    public EventActivity_ViewBinding(EventActivity target) {
        // Uses the whole window as the search root, which finds views from any layout the activity
        // has already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventActivity_ViewBinding(final EventActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Fetched as a plain View first, because the same instance is needed both for the typed
        // field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftView = view;
        // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The seven category buttons and their group are only stored as fields; no listener is
        // attached to them here, so selection handling has to be set up by the activity.
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
        target.friend = Utils.findRequiredViewAsType(source, R.id.friend, "field 'friend'", RadioButton.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", RadioButton.class);
        target.family = Utils.findRequiredViewAsType(source, R.id.family, "field 'family'", RadioButton.class);
        target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", RadioButton.class);
        target.publicBenefit = Utils.findRequiredViewAsType(source, R.id.public_benefit, "field 'publicBenefit'", RadioButton.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
        target.tabMenuGroup = Utils.findRequiredViewAsType(source, R.id.tabMenuGroup, "field 'tabMenuGroup'", RadioGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventActivity target = this.target;
        // The first call clears target, so any later call throws instead of clearing the fields
        // twice.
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
        target.all = null;
        target.friend = null;
        target.education = null;
        target.family = null;
        target.hobby = null;
        target.publicBenefit = null;
        target.other = null;
        target.tabMenuGroup = null;
        target.listView = null;
        target.pullToRefresh = null;

        // Listeners are detached last, using the views this binding kept rather than the activity
        // fields that were just nulled.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
