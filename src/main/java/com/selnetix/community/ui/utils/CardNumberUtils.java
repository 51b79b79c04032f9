package com.selnetix.community.ui.utils;

public class CardNumberUtils {

    private CardNumberUtils() {
    }

    /**
     * Drops the spaces a card number or amount is typed with, e.g. "6222 0212" gives "62220212".
     */
    public static String normalizeNumber(String number) {
        return number == null ? null : number.replaceAll("\\s", "");
    }
}
