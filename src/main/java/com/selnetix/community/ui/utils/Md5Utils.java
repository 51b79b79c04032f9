package com.selnetix.community.ui.utils;

public class Md5Utils {

    private Md5Utils() {
    }

    /**
     * Lower-case hex MD5 of the text, as the server expects for passwords and signs.
     */
    public static String md5(String str) {
        return Md5Utils2.md5(str);
    }
}
