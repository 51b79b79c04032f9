/*
 * Binds RedHblActivity's fields to views in its layout: a title bar, a list, a text entry with
 * send controls, and a paged emoji keyboard with selector images. Only leftLL and rightLL get
 * click listeners, and both forward to the activity's onViewClicked. The constructor fills the
 * fields, and unbind nulls them and detaches the two listeners; unbind may run only once.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class RedHblActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; once it is null, a second unbind call throws IllegalStateException.
     */
    private RedHblActivity target;

    /**
     * The only two clickable views, held here so unbind can remove their listeners.
     */
    private View leftLLView;
    private View rightLLView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    @UiThread
    public RedHblActivity_ViewBinding(RedHblActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedHblActivity_ViewBinding(final RedHblActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The lookup throws if left_LL is absent; the text names both the field and the click
        // method for that error.
        View leftLL = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(leftLL, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = leftLL;
        // Repeat clicks inside the debounce window are dropped before onViewClicked runs.
        leftLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        View rightLL = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(rightLL, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = rightLL;
        rightLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The views from here on are assigned only and get no listeners, so unbind just nulls
        // them.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.emoji_edit_text = Utils.findRequiredViewAsType(source, R.id.emoji_edit_text, "field 'emoji_edit_text'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageButton.class);
        target.sendText = Utils.findRequiredViewAsType(source, R.id.sendText, "field 'sendText'", TextView.class);
        target.popEmoji = Utils.findRequiredViewAsType(source, R.id.popEmoji, "field 'popEmoji'", CheckBox.class);
        target.llBiaoqing = Utils.findRequiredViewAsType(source, R.id.ll_biaoqing, "field 'llBiaoqing'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.emojiKeyboardIndicator = Utils.findRequiredViewAsType(source, R.id.emojiKeyboardIndicator, "field 'emojiKeyboardIndicator'", LinearLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.selectEmoji = Utils.findRequiredViewAsType(source, R.id.selectEmoji, "field 'selectEmoji'", ImageView.class);
        target.selectMonkey = Utils.findRequiredViewAsType(source, R.id.selectMonkey, "field 'selectMonkey'", ImageView.class);
        // Found with findRequiredView and no type argument, so the field receives a plain View
        // with no cast check.
        target.selectMonkeyDivideLine = Utils.findRequiredView(source, R.id.selectMonkeyDivideLine, "field 'selectMonkeyDivideLine'");
        target.selectZhongqiu = Utils.findRequiredViewAsType(source, R.id.selectZhongqiu, "field 'selectZhongqiu'", ImageView.class);
        target.selectMonkeyDivideLine1 = Utils.findRequiredView(source, R.id.selectMonkeyDivideLine1, "field 'selectMonkeyDivideLine1'");
        target.emojiKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.emojiKeyboardLayout, "field 'emojiKeyboardLayout'", LinearLayout.class);

    }

    /**
     * All field assignments are undone before the listeners are removed, and clearing target first
     * makes any later call fail fast.
     */
    @CallSuper
    @Override
    public void unbind() {
        RedHblActivity target = this.target;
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
        target.listView = null;
        target.emoji_edit_text = null;
        target.send = null;
        target.sendText = null;
        target.popEmoji = null;
        target.llBiaoqing = null;
        target.viewPager = null;
        target.emojiKeyboardIndicator = null;
        target.linear = null;
        target.selectEmoji = null;
        target.selectMonkey = null;
        target.selectMonkeyDivideLine = null;
        target.selectZhongqiu = null;
        target.selectMonkeyDivideLine1 = null;
        target.emojiKeyboardLayout = null;

        // These come from this class's own fields; the activity's copies were nulled above.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
