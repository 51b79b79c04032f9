package com.selnetix.community.ui.utils;

/**
 * The cipher the server reads for pay passwords and other protected values: DES (DesCipher's
 * key) as upper-case hex.
 */
public class PasswordUtils {

    private PasswordUtils() {
    }

    public static String encrypt(String value) {
        return DesCipher.encryptToHex(value);
    }

    /**
     * The text behind encrypt's hex, or null when it does not decrypt.
     */
    public static String decrypt(String hex) {
        return DesCipher.decryptFromHex(hex);
    }
}
