package com.selnetix.community.ui.widget;

import android.text.method.LinkMovementMethod;

/**
 * Movement method for text holding emoji spans and links: links stay clickable.
 */
public class EmojiMovementMethod extends LinkMovementMethod {

    private static EmojiMovementMethod instance;

    public static EmojiMovementMethod getInstance() {
        if (instance == null) {
            instance = new EmojiMovementMethod();
        }
        return instance;
    }
}
