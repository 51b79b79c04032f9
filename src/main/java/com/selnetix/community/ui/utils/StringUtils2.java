package com.selnetix.community.ui.utils;

public class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
