/*
 * Converts byte arrays to and from the gzip format entirely in memory, each call opening its own
 * streams and closing them in a finally block. Failures while closing are only logged under the
 * "inside" tag, so a caller sees an IOException only from the read, write or finish steps
 * themselves.
 */
package com.alipay.android.phone.inside.security.util;

import com.alipay.watch.log.WatchLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCodec {
    public GzipCodec() {
    }

    /**
     * Copies the input through a 4 KB buffer into a gzip stream backed by an in-memory buffer; a
     * null array fails when the input stream is built, and an empty array still yields a gzip
     * header and trailer.
     */
    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream zos = null;
        byte[] buffer = new byte[4096];
        int len;
        try {
            bis = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            zos = new GZIPOutputStream(baos);

            while ((len = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }

            // finish writes the gzip trailer before the bytes are read out; without it the
            // returned array would be a truncated gzip stream.
            zos.finish();
            return baos.toByteArray();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable e) {
                    WatchLogger.logThrowable("inside", e);
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable e) {
                    WatchLogger.logThrowable("inside", e);
                }
            }

            if (zos != null) {
                try {
                    zos.close();
                } catch (Throwable e) {
                    WatchLogger.logThrowable("inside", e);
                }
            }

        }
    }

    /**
     * Inflates in 4 KB reads until end of stream; input without a valid gzip header makes the
     * GZIPInputStream constructor throw before any output is gathered.
     */
    public static byte[] gzipDecompress(byte[] data) throws IOException {
        GZIPInputStream zis = null;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bis = null;

        try {
            bis = new ByteArrayInputStream(data);
            zis = new GZIPInputStream(bis);
            byte[] buf = new byte[4096];
            baos = new ByteArrayOutputStream();

            int len;
            while((len = zis.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, len);
            }

            byte[] ret = baos.toByteArray();
            baos.flush();
            return ret;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable e) {
                    WatchLogger.logThrowable("inside", e);
                }
            }

            if (zis != null) {
                try {
                    zis.close();
                } catch (Throwable e) {
                    WatchLogger.logThrowable("inside", e);
                }
            }

            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable e) {
                    WatchLogger.logThrowable("inside", e);
                }
            }

        }
    }
}
