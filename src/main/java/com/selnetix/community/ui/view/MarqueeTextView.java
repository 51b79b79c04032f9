/*
 * Forces one line of text with marquee ellipsizing that runs continuously.
 */
package com.selnetix.community.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose text scrolls by continuously, without needing focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * A TextView animates its marquee only while focused or selected, so always reporting focus
     * keeps the text moving.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
