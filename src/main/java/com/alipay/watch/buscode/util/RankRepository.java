package com.alipay.watch.buscode.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes the terminal id for the bus code tracking key (URL-safe Base64, no padding or wrap). */
public class RankRepository {
    public static String encode(String terminalId) {
        if (terminalId == null) {
            return "";
        }
        return Base64.encodeToString(terminalId.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
