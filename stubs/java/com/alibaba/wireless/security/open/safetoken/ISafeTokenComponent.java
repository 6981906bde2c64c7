// Replaces SecurityGuard's safe token (outside code, not served). saveToken keeps the seed that binding
// hands over (private SharedPreferences); getOtp computes a time-based one-time password in the RFC 6238
// way: HMAC-SHA256 keyed with the seed's UTF-8 bytes over the 8-byte big-endian step number
// floor(args[0] / 60) (args[0] = server time in seconds; a step of 60 s, the pay code's refresh time),
// followed by the UTF-8 bytes of args[1..] (OtpManager: suffix, then the optional key); dynamic
// truncation (RFC 4226) widened to 63 bits, taken mod 10^16 and zero-padded: 16 digits (the pay page
// shows them in four groups of four).
package com.alibaba.wireless.security.open.safetoken;

import android.content.SharedPreferences;

import com.alibaba.wireless.security.open.SecException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ISafeTokenComponent {
    static final long STEP_SECONDS = 60;
    static final int DIGITS = 16;
    private final SharedPreferences prefs;

    public ISafeTokenComponent(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps seed under key; the extra string and int the callers pass carry nothing here. */
    public boolean saveToken(String key, String seed, String extra, int flags) {
        return prefs.edit().putString(key, seed).commit();
    }

    public void removeToken(String key) {
        prefs.edit().remove(key).commit();
    }

    /** type and extra are unused (callers pass 0 and null). */
    public byte[] getOtp(String key, int type, String[] args, byte[] extra) throws SecException {
        String seed = prefs.getString(key, null);
        if (seed == null || seed.isEmpty()) {
            throw new SecException("no token saved under " + key, null);
        }
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            message.write(ByteBuffer.allocate(8).putLong(Long.parseLong(args[0]) / STEP_SECONDS).array());
            for (int i = 1; i < args.length; i++) {
                message.write(args[i].getBytes(StandardCharsets.UTF_8));
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(message.toByteArray());
            int offset = hash[hash.length - 1] & 0x0f;
            long value = ByteBuffer.wrap(hash, offset, 8).getLong() & Long.MAX_VALUE;
            String digits = Long.toString(value % 10_000_000_000_000_000L);
            StringBuilder otp = new StringBuilder();
            for (int i = digits.length(); i < DIGITS; i++) {
                otp.append('0');
            }
            return otp.append(digits).toString().getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new SecException("otp failed", e);
        }
    }
}
