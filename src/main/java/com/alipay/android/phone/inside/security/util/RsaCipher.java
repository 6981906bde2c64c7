/*
 * RSA-encrypts bytes or a UTF-8 string with a public key given as Base64 X.509 text. The key is
 * parsed on every call, then the input is split into chunks that are each encrypted separately
 * with PKCS#1 padding, and the ciphertext blocks are concatenated in order.
 */
package com.alipay.android.phone.inside.security.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    public RsaCipher() {
    }

    public static byte[] encryptString(final String source, final String publickKey) throws Exception {
        return encrypt(source.getBytes("utf-8"), publickKey);
    }

    /**
     * Decodes the Base64 text with default flags and builds an X.509 public key for the named
     * algorithm; malformed key text throws instead of returning null.
     */
    private static PublicKey loadPublicKey(String rsa, String publicKeyStr)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] buffer = Base64.decode(publicKeyStr, 0);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(rsa);
        return keyFactory.generatePublic(keySpec);
    }

    // Encrypts block by block, each block as large as the cipher's block size
    public static byte[] encrypt(byte[] toEncryptArray, String key) throws Exception {
        ByteArrayOutputStream out = null;

        try {
            out = new ByteArrayOutputStream();
            PublicKey publicKey = loadPublicKey("RSA", key);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            int blockSize = cipher.getBlockSize();

            int inputLen = toEncryptArray.length;
            int offSet = 0;

            // The offset advances one block per pass: e.g. 300 bytes with a block size of 117 are
            // encrypted as 117, 117 and 66 bytes, each giving its own ciphertext block. Empty
            // input skips the loop and returns an empty array.
            for(int i = 0; inputLen - offSet > 0; offSet = i * blockSize) {
                byte[] cache;
                if (inputLen - offSet > blockSize) {
                    cache = cipher.doFinal(toEncryptArray, offSet, blockSize);
                } else {
                    cache = cipher.doFinal(toEncryptArray, offSet, inputLen - offSet);
                }

                out.write(cache);
                ++i;
            }

            byte[] encryptedData = out.toByteArray();
            return encryptedData;
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                ;
            }

        }
    }
}
