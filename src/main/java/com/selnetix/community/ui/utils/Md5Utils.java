/*
 * Hashes text with MD5 and returns the digest as 32 lower-case hex characters.
 */
package com.selnetix.community.ui.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private Md5Utils() {
    }

    /**
     * Lower-case hex MD5 of the text, as the server expects for passwords and signs.
     */
    public static String md5(String str) {
        StringBuilder code = new StringBuilder("");
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, so non-ASCII text is hashed in that
            // encoding.
            md.update(str.getBytes());
            byte[] bit = md.digest();
            for ( int i = 0; i < bit.length; i++) {
                // Adding 0x100 always gives three hex digits and substring(1) drops the leading 1,
                // keeping a leading zero: byte 0x0a becomes "10a", then "0a".
                code.append(Integer.toString( ( bit[i] & 0xff ) + 0x100, 16) .substring( 1 ));
            }
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return code.toString();
    }
}
