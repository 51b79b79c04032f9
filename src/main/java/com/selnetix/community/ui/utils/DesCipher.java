/*
 * Encrypts and decrypts byte arrays with DES in ECB mode with PKCS5 padding, and turns the
 * ciphertext into uppercase hex text and back. The string helpers encode the value, call
 * desEncryptBytes or desDecryptBytes with either the built-in key or a caller's key, and convert
 * with bytesToHex and hexToBytes, so hex from encryptToHex can be passed back to decryptFromHex.
 * Calls share no state, and each call builds its own key and cipher.
 */
package com.selnetix.community.ui.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密
 */
public class DesCipher {
	private static final String DEFAULT_KEY = "DES_KEY_PLACEHOLDER";
	private final static String ALGORITHM = "DES";

	/**
	 * Runs a round trip on a sample string and prints both arrays to stderr.
	 */
	public static void main(String[] args) throws Exception {
		System.err.println(desEncryptBytes("123 456".getBytes(), DEFAULT_KEY));
		System.err.println(desDecryptBytes(
				desEncryptBytes("123 456".getBytes(), DEFAULT_KEY),
				DEFAULT_KEY));
	}

	/**
	 * Takes the value's bytes in the platform default charset and uppercases the hex; hexToBytes
	 * accepts either case because Integer.parseInt with radix 16 does.
	 */
	public static String encryptToHex(String value) {
		return bytesToHex(desEncryptBytes(value.getBytes(), DEFAULT_KEY))
				.toUpperCase();
	}

	/**
	 * DESKeySpec uses only the first 8 bytes of the key and throws if there are fewer, and that
	 * failure is rethrown as IllegalStateException, so callers get ciphertext or an exception.
	 * PKCS5 padding always adds 1 to 8 bytes, so the 7-byte "123 456" encrypts to 8 bytes and an
	 * 8-byte input to 16.
	 */
	public static byte[] desEncryptBytes(byte[] src, String key) {
		byte[] encrypt = null;
		try {
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);
			// Cipher对象实际完成加密操作
			// PKCS5 pads 8-byte blocks as PKCS7 does; every JVM provider knows it
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// 用密钥初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
			// 正式执行加密操作
			encrypt = cipher.doFinal(src);
		} catch (Throwable t) {
			throw new IllegalStateException("DES encryption failed", t);
		}
		return encrypt;
	}

	public static String encryptToHexWithKey(String value, String keyString) {
		return bytesToHex(desEncryptBytes(value.getBytes(), keyString))
				.toUpperCase();
	}

	/**
	 * Returns null instead of throwing when the hex or the decryption fails, printing the stack
	 * trace; the plaintext bytes are read as UTF-8.
	 */
	public static String decryptFromHex(String hex) {
		String result = null;
		try {
			byte[] bytes = hexToBytes(hex);
			result = new String(desDecryptBytes(bytes, DEFAULT_KEY), "UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Throws if the ciphertext length is not a multiple of 8 or the padding does not check out,
	 * which is what a wrong key usually causes.
	 */
	public static byte[] desDecryptBytes(byte[] src, String key)
			throws Exception {
		// SecureRandom 是生成安全随机数序列
		SecureRandom random = new SecureRandom();
		// DESKeySpec 是DES算法的一个 KeySpec，用来生成SecretKey 对象
		DESKeySpec desKey = new DESKeySpec(key.getBytes());
		// SecretKeyFactory 创建一个密钥工厂，将DESKeySpec转换成一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey securekey = keyFactory.generateSecret(desKey);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// 执行解密操作
		cipher.init(Cipher.DECRYPT_MODE, securekey, random);
		return cipher.doFinal(src);
	}

	/**
	 * Builds two lowercase hex digits per byte; a signed byte is first moved into 0..255, e.g. -1
	 * becomes 255 and gives "ff", and a value under 16 gets a leading zero, e.g. 10 gives "0a".
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuffer md5str = new StringBuffer();
		// 把数组每一字节换成16进制连成字符串
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];

			if (digital < 0) {
				digital += 256;
			}
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		return md5str.toString();
	}

	/**
	 * Reads the string in pairs of characters and drops an odd trailing character, so "0AF" yields
	 * the single byte 0x0A. A pair above 7F, such as "FF", parses to 255 and the cast wraps it to
	 * -1. A pair that is not hex throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String value) {
		int len = value.length() / 2;
		byte[] bytes = new byte[len];

		for (int i = 0; i < bytes.length; i++) {
			String sub = value.substring(i * 2, i * 2 + 2);
			if (sub.length() == 2) {
				bytes[i] = (byte) Integer.parseInt(sub, 16);
			}
		}
		return bytes;
	}
}
