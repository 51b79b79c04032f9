package com.selnetix.community.ui.utils;

import java.text.Collator;
import java.util.Locale;

public class PinyinUtils {

    // The first character of each pinyin initial in Chinese collation order (no I, U, V)
    private static final String BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private PinyinUtils() {
    }

    /**
     * Upper-case first letter of the name's pinyin (or of a Latin name), "#" for anything else.
     */
    public static String toSortLetters(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        String first = name.substring(0, 1);
        char c = Character.toUpperCase(first.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        if (first.charAt(0) < 0x4E00 || first.charAt(0) > 0x9FA5) {
            return "#";
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        for (int i = BOUNDS.length() - 1; i >= 0; i--) {
            if (collator.compare(first, BOUNDS.substring(i, i + 1)) >= 0) {
                return LETTERS.substring(i, i + 1);
            }
        }
        return "#";
    }
}
