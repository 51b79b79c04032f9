package com.selnetix.community.ui.widget;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps an emoji character as typed to its name. The text keeps the name as ":name:", and
 * EmojiSpan draws the drawable of that name over it.
 */
public class EmojiLookup {

    public static final Map<String, String> emojiMap = new HashMap<String, String>();

    static {
        emojiMap.put("\ud83d\ude04", "smile");
        emojiMap.put("\ud83d\ude03", "smiley");
        emojiMap.put("\ud83d\ude02", "joy");
        emojiMap.put("\ud83d\ude0d", "heart_eyes");
        emojiMap.put("\ud83d\ude09", "wink");
        emojiMap.put("\ud83d\ude22", "cry");
        emojiMap.put("\ud83d\ude21", "rage");
        emojiMap.put("\ud83d\udc4d", "thumbsup");
        emojiMap.put("\u2764", "heart");
        emojiMap.put("\ud83c\udf6a", "cookie");
    }
}
