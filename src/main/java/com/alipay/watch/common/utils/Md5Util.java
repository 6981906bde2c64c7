/*
 * Hashes a string's bytes in the platform default charset with MD5 and returns the digest as
 * lowercase hex.
 */
package com.alipay.watch.common.utils;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String md5str) throws Exception {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(md5str.getBytes());
            byte[] digest = digester.digest();
            return toHex(digest);
        } catch (Exception e) {
            throw e;
        }
    }

    private static String toHex(byte[] digest) {
        StringBuffer md5result = new StringBuffer(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            // Each byte becomes two hex digits, high nibble first, so a 16-byte digest yields 32
            // characters with leading zeros kept.
            md5result.append(Character.forDigit((digest[i] & 240) >> 4, 16));
            md5result.append(Character.forDigit(digest[i] & 15, 16));
        }
        return md5result.toString();
    }
}
