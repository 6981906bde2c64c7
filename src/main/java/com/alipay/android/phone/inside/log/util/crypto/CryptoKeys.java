/*
 * Produces key material for the log package: a per-app 24-character string derived from the
 * package name, random alphanumeric strings drawn from SecureRandom, and RSA public-key encryption
 * of data in chunks. The RSA path decodes a Base64 X.509 key, sets up a PKCS#1-padded cipher,
 * encrypts the input piece by piece and joins each piece's ciphertext into one byte array. The
 * cached package key is the only shared state, and it is reused on every later call whatever
 * Context is passed.
 */
package com.alipay.android.phone.inside.log.util.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public class CryptoKeys {
    /**
     * Set on the first call to getPackageKey; later calls return it without touching the Context.
     */
    private static String cachedKey;

    // Derives a 24-character key from the Base64-encoded package name, padded with zeros.
    public static String getPackageKey(Context ctx) {
        if (TextUtils.isEmpty(cachedKey)) {
            // Starts empty so that any failure reading or encoding the package name falls through
            // to the fallback literal.
            String pName = "";
            try {
                pName = ctx.getApplicationContext().getPackageName();
                // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP, so the text has no line breaks and
                // uses '-' and '_' in place of '+' and '/'.
                pName = Base64.encodeToString(pName.getBytes(), 10);
            } catch (Throwable e) {
            }

            String key;
            if (TextUtils.isEmpty(pName)) {
                key = "unknow";
            } else {
                key = pName;
            }

            // Appending 28 zeros guarantees at least 24 characters before the cut: a 16-character
            // encoded name gains 8 zeros, and a 30-character one keeps only its first 24.
            cachedKey = (key + "0000000000000000000000000000").substring(0, 24);
        }

        return cachedKey;
    }

    /**
     * Each position first picks one of three classes with equal chance, then a character in it:
     * codes 65 to 90 for uppercase, 97 to 122 for lowercase, or a digit 0 to 9. A length of zero
     * or less gives an empty string.
     */
    public static String randomString(int randomKeyLen) {
        Random rand = new SecureRandom();
        StringBuffer keyVal = new StringBuffer();

        for (int i = 0; i < randomKeyLen; ++i) {
            int kind = rand.nextInt(3);
            if (kind == 0) {
                keyVal.append(String.valueOf((char) (rand.nextInt(26) + 65)));
            } else if (kind == 1) {
                keyVal.append(String.valueOf((char) (rand.nextInt(26) + 97)));
            } else if (kind == 2) {
                keyVal.append(String.valueOf(rand.nextInt(10)));
            }
        }

        return keyVal.toString();
    }

    public static class RsaCipher {
        public RsaCipher() {
        }

        /**
         * Encodes the string as UTF-8 before chunked encryption; the result is raw ciphertext
         * bytes, not Base64.
         */
        public static byte[] encryptByPublicKey(String data, String publicKey) throws Exception {
            return rsaEncryptBlocks(data.getBytes("utf-8"), publicKey);
        }

        private static PublicKey loadPublicKey(String algo, String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
            // Expects default Base64 (flag 0) of an X.509 public key encoding; malformed text or
            // key bytes make this throw.
            byte[] buffer = Base64.decode(publicKeyStr, 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(algo);
            return keyFactory.generatePublic(keySpec);
        }

        // Encrypts the payload block by block, since RSA can only handle one block per call.
        public static byte[] rsaEncryptBlocks(byte[] payload, String publicKeyStr) throws Exception {
            ByteArrayOutputStream ostm = null;

            byte[] encrypted;
            try {
                ostm = new ByteArrayOutputStream();
                PublicKey publicKey = loadPublicKey("RSA", publicKeyStr);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                int blockSize = cipher.getBlockSize();

                int j;
                for (j = 0; j < payload.length; j += blockSize) {
                    // The last chunk takes whatever remains: with 250 bytes and a block size of
                    // 117, chunks of 117, 117 and 16 are encrypted separately and their outputs
                    // appended in order.
                    int mSize = payload.length - j < blockSize ? payload.length - j : blockSize;
                    // Each doFinal call resets the cipher, so every chunk is an independent RSA
                    // operation under the same key.
                    byte[] opRet = cipher.doFinal(payload, j, mSize);
                    ostm.write(opRet);
                }

                byte[] result = ostm.toByteArray();
                encrypted = result;
                return encrypted;
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs whether or not encryption threw; the exception caught above is rethrown
                // unchanged, and close errors are ignored.
                if (null != ostm) {
                    try {
                        ostm.close();
                    } catch (IOException e) {
                    }
                }

            }
        }
    }
}
