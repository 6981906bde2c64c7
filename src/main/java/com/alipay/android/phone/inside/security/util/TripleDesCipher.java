/*
 * Applies Triple-DES in CBC mode with PKCS5 padding in both directions, keyed from a string and
 * using a fixed IV, so encrypt and decrypt with the same key string invert each other.
 */
package com.alipay.android.phone.inside.security.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
    private static String transformation = "DESede/CBC/PKCS5Padding";

    public static byte[] decrypt(String key, byte[] crypt) throws Exception {
        try {

            // key.getBytes() uses the platform default charset, and the resulting length must be
            // one the provider accepts for DESede or init throws.
            SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), "DESede");

            // all-zero IV
            byte[] iva = new byte[8];

            IvParameterSpec iv = new IvParameterSpec(iva);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, deskey, iv);

            return cipher.doFinal(crypt);
        } catch (Exception e) {
            throw e;
        }
    }

    public static byte[] encrypt(String key, byte[] src) throws Exception {
        try {

            SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), "DESede"); // 生成密钥

            byte[] iva = new byte[8];
            IvParameterSpec iv = new IvParameterSpec(iva);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, deskey, iv);

            return cipher.doFinal(src);
        } catch (Exception e) {
            throw e;
        }

    }
}
