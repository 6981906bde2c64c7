/*
 * Writes strings to files and reads files back into strings, reporting failures through the
 * LogAgent loggers instead of throwing. writeFile first creates missing parent directories, then
 * creates the file if absent and overwrites it through a buffered stream, returning whether the
 * flush finished. readFile gathers every byte and decodes them with the platform default charset,
 * giving null when the file is absent or the read fails.
 */
package com.alipay.android.phone.inside.log.util.storage;

import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
    public FileUtil() {
    }

    /**
     * Splits at the last '/', falling back to '\' only when no '/' exists; "a/b/c.txt" yields
     * "a/b". Returns false for a bare name with no separator, and true when the directory already
     * existed or mkdirs succeeded; a thrown error is logged and still returns true.
     */
    private static boolean ensureParentDir(String path) {
        int pos = path.lastIndexOf("/");
        if (pos == -1) {
            pos = path.lastIndexOf("\\");
        }

        if (pos == -1) {
            return false;
        } else {
            String dir = path.substring(0, pos);
            boolean flag = true;

            try {
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    flag = dirFile.mkdirs();
                }
            } catch (Throwable e) {
                LogAgent.getTraceLogger().print("inside", e);
            }

            return flag;
        }
    }

    public static boolean writeFile(String path, String content) {
        boolean ret = false;
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            if (content == null) {
                content = "";
            }

            byte[] buffer = new byte[1024];
            // Its result is ignored; when the directory could not be made, file creation below
            // fails and that failure is logged.
            ensureParentDir(path);
            BufferedOutputStream bufferedOutputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;

            try {
                File file = new File(path);
                // createNewFile returning false is turned into an exception so that case reaches
                // the logged catch block with ret still false.
                if (!file.exists() && !file.createNewFile()) {
                    throw new Exception("cache file create error.");
                }

                // The false flag truncates: existing content is replaced, not appended to.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path, false));
                int i;
                // Non-empty content is copied through the 1024-byte buffer; empty content writes
                // zero bytes, leaving an empty file.
                if (!TextUtils.equals(content, "")) {
                    byteArrayInputStream = new ByteArrayInputStream(content.getBytes());

                    while((i = byteArrayInputStream.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, i);
                    }
                } else {
                    bufferedOutputStream.write(content.getBytes());
                }

                bufferedOutputStream.flush();
                ret = true;
            } catch (Throwable e) {
                // Every failure lands here, so callers see only a false return.
                LogAgent.getExceptionLogger().addException("log", "LogFileWriteEx", e);
            } finally {
                // Errors while closing are swallowed and do not change ret.
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception e) {
                    }
                }

                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (Exception e) {
                    }
                }

            }

            return ret;
        }
    }

    public static String readFile(File file) {
        String content = null;
        // A null or missing file returns null without logging anything.
        if (file != null && file.exists()) {
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);

                while((bytesRead = fis.read(buffer)) != -1) {
                    builder.write(buffer, 0, bytesRead);
                }

                // Decodes with the platform default charset, the same one getBytes() uses in
                // writeFile.
                content = builder.toString();
            } catch (Exception e) {
                // On a read error content stays null, even if some bytes were already read.
                LogAgent.getTraceLogger().print("inside", e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                    }
                }

            }
        }

        return content;
    }
}
