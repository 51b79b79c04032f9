package com.selnetix.community.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks text before it is posted. Emoji characters are refused (emoji are sent as ":name:").
 */
public class SensitiveWordChecker {

    /**
     * Returns true and tells the user when the text must not be posted.
     */
    public static boolean containsSensitiveWords(Context context, String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Emoji are surrogate pairs or in the symbol blocks U+2600..U+27BF
            if (Character.isSurrogate(c) || (c >= '\u2600' && c <= '\u27bf')) {
                Toast.makeText(context, "内容中不能包含表情", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }
}
