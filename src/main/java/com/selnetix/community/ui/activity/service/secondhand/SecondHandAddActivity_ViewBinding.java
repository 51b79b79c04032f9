/*
 * Assigns each view field of SecondHandAddActivity from a view found by id under a root view, and
 * connects the left and right title containers to onViewClicked through debouncing click
 * listeners. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be set, or the required lookups throw. unbind clears the activity's fields and both
 * listeners. It works once; a second call throws because the target is already null.
 */
package com.selnetix.community.ui.activity.service.secondhand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SecondHandAddActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    private SecondHandAddActivity target;
    /**
     * Both click targets are kept so unbind can remove their listeners.
     */
    private View leftClickView;
    private View rightClickView;

    @UiThread
    public SecondHandAddActivity_ViewBinding(SecondHandAddActivity target) {
        // The decor view contains the content set by setContentView, so every id below is looked
        // up in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondHandAddActivity_ViewBinding(final SecondHandAddActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        View view;
        // Looked up untyped first because the same view serves as both the leftLL field and the
        // click target; castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftClickView = view;
        // The debouncing listener ignores further clicks until it resets on the main thread, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        View view2;
        // Same pattern as the left container; the click ends up in publish through onViewClicked.
        view2 = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view2, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.mcomment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mcomment'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageButton.class);
        target.sendText = Utils.findRequiredViewAsType(source, R.id.sendText, "field 'sendText'", TextView.class);
        target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // Bound as a plain View with no type check, since the field is declared as View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.popEmoji = Utils.findRequiredViewAsType(source, R.id.popEmoji, "field 'popEmoji'", CheckBox.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.emojiKeyboardIndicator = Utils.findRequiredViewAsType(source, R.id.emojiKeyboardIndicator, "field 'emojiKeyboardIndicator'", LinearLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.selectEmoji = Utils.findRequiredViewAsType(source, R.id.selectEmoji, "field 'selectEmoji'", ImageView.class);
        target.selectMonkey = Utils.findRequiredViewAsType(source, R.id.selectMonkey, "field 'selectMonkey'", ImageView.class);
        // The divider lines are plain View fields and need no cast.
        target.selectMonkeyDivideLine = Utils.findRequiredView(source, R.id.selectMonkeyDivideLine, "field 'selectMonkeyDivideLine'");
        target.selectZhongqiu = Utils.findRequiredViewAsType(source, R.id.selectZhongqiu, "field 'selectZhongqiu'", ImageView.class);
        target.selectMonkeyDivideLine1 = Utils.findRequiredView(source, R.id.selectMonkeyDivideLine1, "field 'selectMonkeyDivideLine1'");
        target.emojiKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.emojiKeyboardLayout, "field 'emojiKeyboardLayout'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondHandAddActivity target = this.target;
        if (target == null) {
            // A second unbind fails instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the target counts as unbound from this point.
        this.target = null;

        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.etName = null;
        target.llName = null;
        target.mcomment = null;
        target.send = null;
        target.sendText = null;
        target.emojiLayout = null;
        target.tv = null;
        target.llPosition = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.view = null;
        target.tvType = null;
        target.llType = null;
        target.popEmoji = null;
        target.viewPager = null;
        target.emojiKeyboardIndicator = null;
        target.linear = null;
        target.selectEmoji = null;
        target.selectMonkey = null;
        target.selectMonkeyDivideLine = null;
        target.selectZhongqiu = null;
        target.selectMonkeyDivideLine1 = null;
        target.emojiKeyboardLayout = null;
        target.bottomLayout = null;
        target.gridView = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, then the
        // view references are released.
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
