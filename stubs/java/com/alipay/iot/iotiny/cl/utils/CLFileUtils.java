// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.utils.CLFileUtils (the maker's
// SDK, not served): read a file as text, read an asset as bytes, size of a file or folder.
package com.alipay.iot.iotiny.cl.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class CLFileUtils {
    private CLFileUtils() {
    }

    /** The file's text (UTF-8), or null when it cannot be read. */
    public static String read(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset's bytes, or null when it cannot be read. */
    public static byte[] readAsset(Resources resources, String path) {
        try (InputStream in = resources.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static long calculateSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calculateSize(child);
            }
        }
        return size;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16 * 1024];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
