/*
 * Compresses and decompresses whole byte arrays in gzip format in memory, copying data through a
 * 4096-byte buffer. Both methods rethrow read or write failures as IOException, while failures
 * when closing the streams in the finally blocks are only written to the trace logger.
 */
package com.alipay.android.phone.inside.log.util.crypto;

import com.alipay.android.phone.inside.log.agent.LogAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    public GzipUtil() {
    }

    /**
     * A null argument fails when the input stream is built; an empty array still yields a valid
     * gzip stream holding just the header and trailer.
     */
    public static byte[] gzipCompress(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzipOut = null;

        byte[] result;
        try {
            bis = new ByteArrayInputStream(bytes);
            baos = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(baos);
            byte[] buffer = new byte[4096];

            int n;
            while ((n = bis.read(buffer)) != -1) {
                gzipOut.write(buffer, 0, n);
            }

            gzipOut.flush();
            // finish writes the remaining deflated data and the gzip trailer into baos, so it must
            // come before toByteArray or the result would be cut short.
            gzipOut.finish();
            result = baos.toByteArray();
            return result;
        } catch (IOException e) {
            throw e;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable ex) {
                    LogAgent.getTraceLogger().print("inside", ex);
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable ex) {
                    LogAgent.getTraceLogger().print("inside", ex);
                }
            }

            if (gzipOut != null) {
                try {
                    gzipOut.close();
                } catch (Throwable ex) {
                    LogAgent.getTraceLogger().print("inside", ex);
                }
            }

        }
    }

    public static byte[] gzipDecompress(byte[] gzZippedBytes) throws IOException {
        GZIPInputStream gzis = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream baos = null;

        byte[] result;
        try {
            bis = new ByteArrayInputStream(gzZippedBytes);
            // The constructor reads and checks the gzip header at once, so input that is not gzip
            // throws here before any data is copied.
            gzis = new GZIPInputStream(bis);
            byte[] byteBuff = new byte[4096];
            baos = new ByteArrayOutputStream();

            while (true) {
                int bytesRead;
                // A return of -1 marks the end of the decompressed data; the bytes gathered so far
                // are the result, and the finally block still closes all three streams.
                if ((bytesRead = gzis.read(byteBuff, 0, byteBuff.length)) == -1) {
                    result = baos.toByteArray();
                    baos.flush();
                    return result;
                }

                baos.write(byteBuff, 0, bytesRead);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable ex) {
                    LogAgent.getTraceLogger().print("inside", ex);
                }
            }

            if (gzis != null) {
                try {
                    gzis.close();
                } catch (Throwable ex) {
                    LogAgent.getTraceLogger().print("inside", ex);
                }
            }

            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable ex) {
                    LogAgent.getTraceLogger().print("inside", ex);
                }
            }

        }
    }
}
