package com.ant.xic.library.libcommon.util;

import android.util.Base64;

/**
 * Encodes file chunks as Base64 text for the data channel.
 */
public class ByteEncoder {
    private static final ByteEncoder instance = new ByteEncoder();

    public static ByteEncoder getInstance() {
        return instance;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
