// Replaces SecurityGuard's dynamic data encryption (outside code, not served): AES/GCM with the app's key;
// the cipher text is Base64 of a random 12-byte IV followed by the sealed data.
package com.alibaba.wireless.security.open.dynamicdataencrypt;

import android.util.Base64;

import com.alibaba.wireless.security.open.SecException;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IDynamicDataEncryptComponent {
    private final SecretKeySpec key;

    public IDynamicDataEncryptComponent(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    public String dynamicEncryptDDp(String plain) throws SecException {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SecException("encrypt failed", e);
        }
    }

    public String dynamicDecryptDDp(String secret) throws SecException {
        try {
            byte[] in = Base64.decode(secret, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new SecException("decrypt failed", e);
        }
    }
}
