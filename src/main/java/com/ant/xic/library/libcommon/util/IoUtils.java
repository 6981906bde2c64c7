package com.ant.xic.library.libcommon.util;

import java.io.Closeable;
import java.io.File;

/**
 * Stream and file helpers of the xic library.
 */
public class IoUtils {

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
