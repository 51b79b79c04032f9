/*
 * Two static helpers insert spaces into a string for display, and both return an empty string for
 * null.
 */
package com.selnetix.community.RxUtil;

/**
 * Card and phone numbers for display: "6222021234567890" becomes "6222 0212 3456 7890",
 * "13812345678" becomes "138 1234 5678".
 */
public class CardNoFormatter {

    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            // A space goes before each index that is a multiple of 4, but not before index 0, so
            // there is never a leading or trailing space: "abcde" becomes "abcd e".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(cardNo.charAt(i));
        }
        return sb.toString();
    }

    public static String formatPhone(String phone) {
        // Input that is not exactly 11 characters comes back unchanged, and null becomes "", so no
        // substring call can go out of range.
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
