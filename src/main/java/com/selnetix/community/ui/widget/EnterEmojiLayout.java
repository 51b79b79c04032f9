package com.selnetix.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input bar holding the text editor that emoji are entered into.
 */
public class EnterEmojiLayout extends LinearLayout {

    public EditText editText;

    public EnterEmojiLayout(Context context) {
        this(context, null);
    }

    public EnterEmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Clears the entered text.
     */
    public void reset() {
        editText.setText("");
    }
}
