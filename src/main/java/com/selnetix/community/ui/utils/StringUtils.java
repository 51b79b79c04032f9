package com.selnetix.community.ui.utils;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * An 11-character user name (a phone number) is masked in the middle, e.g. "12345678901"
     * becomes "123****8901". Other names show unchanged, null as "".
     */
    public static String formatUserName(String userName) {
        if (userName == null) {
            return "";
        }
        if (userName.length() == 11) {
            return userName.substring(0, 3) + "****" + userName.substring(7);
        }
        return userName;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
