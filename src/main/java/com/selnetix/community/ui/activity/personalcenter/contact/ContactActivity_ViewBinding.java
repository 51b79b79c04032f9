/*
 * Connects ContactActivity's view fields to the views in its window and routes taps on left_LL and
 * right_LL to onViewClicked. The constructor looks up every view, failing on a missing id or a
 * wrong view type, and keeps the two clickable views so unbind can remove their listeners. unbind
 * then clears every field and may run only once.
 */
package com.selnetix.community.ui.activity.personalcenter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.ScrollListView;

public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target) {
        // With no explicit root, views are looked up in the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The view is found as a plain View first so the same reference can be cast into the
        // field, kept for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Same pattern as left_LL. Both views share onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", EditText.class);
        target.llvNewfriend = Utils.findRequiredViewAsType(source, R.id.llv_newfriend, "field 'llvNewfriend'", LinearLayout.class);
        target.llCareItem = Utils.findRequiredViewAsType(source, R.id.ll_care_item, "field 'llCareItem'", LinearLayout.class);
        target.lvCare = Utils.findRequiredViewAsType(source, R.id.lv_care, "field 'lvCare'", ScrollListView.class);
        target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
        target.eclvContact = Utils.findRequiredViewAsType(source, R.id.eclv_contact, "field 'eclvContact'", ScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        // A second call to unbind throws here, because target is already null.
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
        target.txtSearch = null;
        target.llvNewfriend = null;
        target.llCareItem = null;
        target.lvCare = null;
        target.txtIndex = null;
        target.eclvContact = null;

        // Listeners are removed from the stored views because the fields just cleared on target no
        // longer reach them. Otherwise the views' listeners would keep this binding and the
        // activity reachable.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
