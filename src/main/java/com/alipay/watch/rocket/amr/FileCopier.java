/*
 * Static helper that writes a stream's contents to disk in 16 KB chunks; the caller hands over the
 * stream, and it is closed here.
 */
package com.alipay.watch.rocket.amr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream into a file (parent folders made), closing both.
 */
public class FileCopier {
    public static void copy(InputStream in, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The mkdirs result is ignored; a failure surfaces as an IOException when
            // FileOutputStream opens.
            file.getParentFile().mkdirs();
        }
        // An existing file at the path is overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[16 * 1024];
            for (int n; (n = input.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
