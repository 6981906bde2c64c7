/*
 * Fetches an AMR file over HTTP for an app and stores it in a per-app directory. startDownload
 * returns early when the final file for the app and URL already exists. Otherwise it runs an
 * AmrDownloadTask through TaskExecutor. downloadAmrFile streams the response into a temporary file
 * and returns that path only when the byte count matches Content-Length and the file's MD5 matches
 * the Content-MD5 header; each failure yields null. moveAmrToAppIdPath copies a file from a given
 * path into the app directory, deletes the source and removes the directory's other files, with
 * AmrPathUtils supplying every path.
 */
package com.alipay.watch.rocket.amr;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.sdk.task.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Locale;

public class AmrFileTask {
    static final HashSet<String> pendingUrls = new HashSet<>(20);
    final static BackgroundExecutor taskExecutor = new BackgroundExecutor(true);


    /**
     * Both checks run on the calling thread and the download is only queued, so the call returns
     * before any network work and reports no outcome; a blank appId or URL is logged and ignored.
     */
    public static void startDownload(String appId, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(appId)) {
            WatchLogger.debugForModule("AMRTask", "download url or appId invalid");
            return;
        }
        // The check looks at the final per-app path, not the temporary one, so a URL already moved
        // into the app directory is not fetched again, while a leftover temp file does not count.
        boolean isExisted = AmrPathUtils.isAmrFileExisted(appId, downloadUrl);
        if (isExisted) {
            WatchLogger.debugForModule("AMRTask", "existed no need download");
            return;
        }
        AmrDownloadTask task = new AmrDownloadTask(downloadUrl, appId);
        TaskExecutor.execute(task);
    }

    /**
     * Returns the temporary path of a downloaded and verified file, or null when the URL is blank,
     * the size or MD5 check fails, either MD5 is missing, or any request or I/O step throws; the
     * finally block disconnects and closes both streams on every path.
     */
    static String downloadAmrFile(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            WatchLogger.debugForModule("AMRTask", "downloadAmrFilePathFormUrl invalid appId");
            return null;
        }
        String filePath = null;
        HttpURLConnection con = null;
        InputStream in = null;
        FileOutputStream outputStream = null;
        long contentLength = 0;
        String contentMD5 = null;
        try {
            WatchLogger.debugForModule("AMRTask", "enter download amr url:" + downloadUrl);
            URL url = new URL(downloadUrl);
            con = (HttpURLConnection) url.openConnection();
            int httpStatus = con.getResponseCode();
            WatchLogger.debugForModule("AMRTask", "download amr http_status:" + httpStatus);
            // Size and MD5 headers are only read for a 200 response
            if (httpStatus == HttpURLConnection.HTTP_OK) {
                // A missing or non-numeric Content-Length makes parseLong throw, and the catch
                // below turns that into a null result.
                String sLen = con.getHeaderField("Content-Length");
                contentLength = Long.parseLong(sLen);
                contentMD5 = con.getHeaderField("Content-MD5");
            }
            in = con.getInputStream();
            // The temp name depends only on the URL, and any leftover file at this path is deleted
            // and recreated before writing.
            String path = AmrPathUtils.getDownloadTmpPath(downloadUrl);
            WatchLogger.debugForModule("AMRTask", "save amr to path:" + path + " url:" + downloadUrl);
            File amrFile = new File(path);
            if (amrFile.exists()) {
                WatchLogger.debugForModule("AMRTask", "tmp file is existed, deleted:" + amrFile.delete());
            }
            boolean createResult = amrFile.createNewFile();
            WatchLogger.debugForModule("AMRTask", "create file:" + path + " :" + createResult);
            outputStream = new FileOutputStream(amrFile);
            // Copies in 4 KB chunks while counting bytes; for example a 5000-byte body may arrive
            // as 4096 then 904, leaving totalLen at 5000.
            byte[] bytes = new byte[1024 * 4];
            int read = 0;
            int totalLen = 0;
            while ((read = in.read(bytes, 0, bytes.length)) != -1) {
                totalLen += read;
                outputStream.write(bytes, 0, read);
            }
            WatchLogger.debugForModule("AMRTask", "total read len:" + totalLen);
            outputStream.flush();
            con.disconnect();
            // Verification needs a non-empty body whose byte count equals Content-Length before
            // any MD5 is compared: Content-Length 5000 with 5000 bytes read passes, while 4999
            // bytes read logs the mismatch and returns null.
            if (totalLen > 0 && totalLen == contentLength) {
                WatchLogger.debugForModule("AMRTask", "downloaded amr file size:" + totalLen);
                // A 200 response without a Content-MD5 header is rejected even when the size
                // matches.
                if (contentMD5 == null || TextUtils.isEmpty(contentMD5)) {
                    WatchLogger.debugForModule("AMRTask", "downloaded amr contentMd5 is empty");
                    return null;
                }
                String amrFileMd5 = AmrPathUtils.computeFileMd5(amrFile);
                if (amrFileMd5 == null || TextUtils.isEmpty(amrFileMd5)) {
                    WatchLogger.debugForModule("AMRTask", "calculate downloaded amr contentMd5 fail");
                    return null;
                }
                WatchLogger.debugForModule("AMRTask", "downloaded amr file md5:" + amrFileMd5 + " contentMd5:" + contentMD5);
                // Both sides are lowercased with Locale.ROOT, so an uppercase hex header still
                // matches the lowercase digest from computeFileMd5; on a mismatch filePath stays
                // null.
                boolean md5CheckPass = TextUtils.equals(amrFileMd5.toLowerCase(Locale.ROOT), contentMD5.toLowerCase(Locale.ROOT));
                if (md5CheckPass) {
                    filePath = path;
                } else {
                    WatchLogger.debugForModule("AMRTask", "downloaded amr md5 check fail");
                }
            } else {
                WatchLogger.debugForModule("AMRTask", "downloaded amr size:" + totalLen + " is not equal content-length:" + contentLength);
            }
            // Returning here still runs the finally block, which disconnects and closes both
            // streams before the caller gets the path.
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
            try {
                if (in != null) {
                    in.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                WatchLogger.debugForModule("AMRTask", "close stream fail:");
            }
        }
        // Reached only after an exception was caught, when filePath is still null.
        return filePath;
    }

    /**
     * Copies srcPath to the app's final path for url, deletes srcPath, then deletes the
     * directory's other entries. Returns the destination path, or null for blank arguments, a
     * missing source file or any thrown exception.
     */
    static String moveAmrToAppIdPath(String srcPath, String appId, String url) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(url)) {
            WatchLogger.debugForModule("AMRTask", "moveAmrToAppIdPath invalid params");
            return null;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        String filePath = null;
        try {
            File srcFile = new File(srcPath);
            if (srcFile.exists()) {
                WatchLogger.debugForModule("AMRTask", "move tmp file:" + srcPath + " to appId:" + appId);
                // If getAppDirPath returns null, new File(null) throws NullPointerException, which
                // the catch turns into a null result.
                String filesDirPath = AmrPathUtils.getAppDirPath(appId);
                File fileDir = new File(filesDirPath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                filePath = AmrPathUtils.getFullFilePath(appId, url);
                File destFile = new File(filePath);
                if (!destFile.exists()) {
                    destFile.delete();
                }
                destFile.createNewFile();
                // Source and destination sit under the cache and files directories respectively,
                // and the bytes are copied across in 4 KB chunks.
                inputStream = new FileInputStream(srcFile);
                outputStream = new FileOutputStream(destFile);
                byte[] bytes = new byte[1024 * 4];
                int read = 0;
                int totalLen = 0;
                while ((read = inputStream.read(bytes, 0, bytes.length)) != -1) {
                    totalLen += read;
                    outputStream.write(bytes, 0, read);
                }
                WatchLogger.debugForModule("AMRTask", "total read len:" + totalLen);
                outputStream.flush();
                // The temp file is removed only after the copy has been flushed; if the copy
                // throws first, it stays in place.
                srcFile.delete();
                // Every entry whose name differs from the URL-derived name is deleted, which lets
                // findAmrFileName take the first listed entry; if that name cannot be computed,
                // nothing is deleted.
                File[] fileList = fileDir.listFiles();
                String fileRealName = AmrPathUtils.getFileNameFromUrl(url);
                if (fileList != null) {
                    for (File f : fileList) {
                        String name = f.getName();
                        if (name != null && !TextUtils.isEmpty(name) && fileRealName != null && !TextUtils.isEmpty(fileRealName) && !TextUtils.equals(name, fileRealName)) {
                            WatchLogger.debugForModule("AMRTask", "delete pre amr file:" + fileRealName);
                            f.delete();
                        }
                    }
                }
            } else {
                WatchLogger.debugForModule("AMRTask", "input file not existed");
            }
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                WatchLogger.debugForModule("AMRTask", "close stream fail:");
            }
        }
        // Reached only when an exception was caught.
        return null;
    }


}
