/*
 * Signs a text with an RSA private key using SHA1WithRSA and returns the signature encoded by
 * Base64Codec, or null when any step fails.
 */
package com.selnetix.community.ui.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET = "UTF-8";

    public static String sign(String data, String privateKeyString) {
        String out = null;
        try {
            PKCS8EncodedKeySpec priPKCS8;
            // The key string is decoded by Base64Codec into PKCS#8 bytes; a malformed key makes
            // generatePrivate throw, which the catch turns into a null result.
            priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKeyString));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            // The data is signed as its UTF-8 bytes, so a verifier must use the same encoding.
            signature.update(data.getBytes(CHARSET));
            byte[] signed = signature.sign();
            out = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }
}
