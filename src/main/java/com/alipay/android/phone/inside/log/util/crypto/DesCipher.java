/*
 * Encrypts and decrypts with triple DES in CBC mode with PKCS5 padding, using the raw bytes of a
 * string key and a fixed eight-byte IV of zeros. The string methods wrap the byte methods, adding
 * Base64 on the ciphertext side and default-charset conversion on the text side, so text from
 * encryptString must go back through decryptString with the same key.
 */
package com.alipay.android.phone.inside.log.util.crypto;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    private static String cipherTransform = "DESede/CBC/PKCS5Padding";

    /**
     * Null or empty input is returned unchanged without touching the cipher, so an empty string
     * round-trips as itself.
     */
    public static String decryptString(String key, String ciphertext) throws Exception {
        if (TextUtils.isEmpty(ciphertext)) {
            return ciphertext;
        } else {
            byte[] textBytes = Base64.decode(ciphertext, 0);
            byte[] rtnBytes = decryptBytes(key, textBytes);
            return rtnBytes != null ? new String(rtnBytes) : null;
        }
    }

    public static String encryptString(String key, String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return content;
        } else {
            byte[] textBytes = content.getBytes();
            byte[] rtnBytes = encryptBytes(key, textBytes);
            return rtnBytes != null ? Base64.encodeToString(rtnBytes, 0) : null;
        }
    }

    public static byte[] decryptBytes(String key, byte[] ciphertext) throws Exception {
        try {
            // key.getBytes() must have a length DESede accepts, such as the 24 characters from
            // CryptoKeys.getPackageKey; otherwise init throws.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            IvParameterSpec ivspec = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivspec);
            return cipher.doFinal(ciphertext);
        } catch (Exception e) {
            throw e;
        }
    }

    public static byte[] encryptBytes(String key, byte[] plaintext) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(plaintext);
        } catch (Exception e) {
            throw e;
        }
    }
}
