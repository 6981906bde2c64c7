/*
 * Hashes a string's UTF-8 bytes with SHA-256 into lowercase hex, and builds random strings of
 * letters and digits; the two static helpers share no state.
 */
package com.alipay.android.phone.inside.security.util;

import com.alipay.watch.log.WatchLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class RandomHashUtil {

    public static String sha256Hex(String source) {
        try {
            StringBuilder signStringBuilder = new StringBuilder();

            MessageDigest mdTemp = MessageDigest.getInstance("SHA-256");

            mdTemp.reset();

            mdTemp.update(source.getBytes("UTF-8"));
            byte[] md = mdTemp.digest();

            for (int i = 0; i < md.length; i++) {
                // Masking turns a negative byte like -1 into 255, so the hex is ff, not ffffffff.
                int v = md[i] & 0xFF;
                // Values below 16 get a leading zero (10 becomes 0a), keeping every byte two
                // characters, 64 in all.
                if (Integer.toHexString(v).length() == 1) {
                    signStringBuilder.append("0").append(Integer.toHexString(v));
                } else {
                    signStringBuilder.append(Integer.toHexString(v));
                }
            }

            return signStringBuilder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            WatchLogger.errorThrowable(e);
        }
        // Reached only when the digest or encoding lookup fails; the error is logged and an empty
        // string returned.
        return "";
    }

    // Mix of upper-case letters, lower-case letters and digits
    public static String randomString(int stringLength) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < stringLength; i++) {
            // A class is picked per position with equal odds; 65 and 97 are the ASCII codes of A
            // and a.
            int number = random.nextInt(3);
            switch (number) {
                case 0: {
                    sb.append(String.valueOf((char) (random.nextInt(26) + 65)));
                    break;
                }
                case 1: {
                    sb.append(String.valueOf((char) (random.nextInt(26) + 97)));
                    break;
                }
                case 2: {
                    sb.append(String.valueOf(new Random().nextInt(10)));
                    break;
                }
            }
        }

        return sb.toString();
    }
}
