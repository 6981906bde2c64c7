/*
 * Builds the paths used for AMR downloads and computes file MD5 digests. A download first lands in
 * cacheDir/dpkg/tmp/ under a name derived by Md5Util.md5 from the URL. Its final home is
 * filesDir/dpkg/, then Md5Util.md5 of the appId and a slash, then the same URL-derived name, so
 * one URL maps to one file name in both places. On blank input each method logs and returns null
 * or false, and the path helpers read the application's directories from WatchApplication on every
 * call.
 */
package com.alipay.watch.rocket.amr;

import com.alipay.watch.common.utils.Md5Util;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

import util.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class AmrPathUtils {

    /**
     * The path ends with a slash, so callers append a file name directly.
     */
    public static String getTmpDirPath() {
        String path = WatchApplication.getApplication().getCacheDir().getAbsolutePath() + "/dpkg/tmp/";
        return path;
    }

    public static String getDownloadTmpPath(String downloadUrl) {
        if (StringUtils.isEmpty(downloadUrl)) {
            WatchLogger.debugForModule("AMRUtils", "getDownloadTmpPathWithUrl invalid url");
            return null;
        }
        String fileName = AmrPathUtils.getFileNameFromUrl(downloadUrl);
        String tmpDirPath = AmrPathUtils.getTmpDirPath();
        return tmpDirPath + fileName;
    }

    /**
     * Returns null when the MD5 step throws; the trailing slash lets getFullFilePath append the
     * file name directly.
     */
    public static String getAppDirPath(String appId) {
        if (StringUtils.isEmpty(appId)) {
            WatchLogger.debugForModule("AMRUtils", "getFilePathWithAppId invalid appId");
            return null;
        }
        String md5 = null;
        try {
            md5 = Md5Util.md5(appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (md5 == null) {
            WatchLogger.debugForModule("AMRUtils", "md5 appId:" + appId + " failed");
            return null;
        }
        return AmrPathUtils.getFilesDirPath() + md5 + "/";
    }

    /**
     * The name is the Md5Util.md5 value of the whole URL, so every character, query string
     * included, affects it; returns null if that step throws.
     */
    public static String getFileNameFromUrl(String downloadUrl) {
        if (StringUtils.isEmpty(downloadUrl)) {
            WatchLogger.debugForModule("AMRUtils", "getRealNameWithUrl invalid url");
            return null;
        }
        String urlMd5 = null;
        try {
            urlMd5 = Md5Util.md5(downloadUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return urlMd5;
    }

    /**
     * Both parts come from the same helpers the download and move steps use, so isAmrFileExisted
     * checks exactly the path moveAmrToAppIdPath writes.
     */
    public static String getFullFilePath(String appId, String downloadUrl) {
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(downloadUrl)) {
            WatchLogger.debugForModule("AMRUtils", "getFullFilePath invalid params");
            return null;
        }
        String filesDirWithAppId = AmrPathUtils.getAppDirPath(appId);
        String fileName = AmrPathUtils.getFileNameFromUrl(downloadUrl);
        return filesDirWithAppId + fileName;
    }

    /**
     * Returns the file's MD5 as lowercase hex, or null when the digest is unavailable, the file
     * cannot be opened, or a read fails.
     */
    public static String computeFileMd5(File file) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int read = 0;
        byte[] data = new byte[8192];
        try {
            // read returns -1 at end of file, which ends the loop.
            while ((read = fis.read(data)) > 0) {
                md5.update(data, 0, read);
            }
            byte[] md5Bytes = md5.digest();
            // Signum 1 keeps the value non-negative, and toString(16) drops leading zeros, so %32s
            // left-pads with spaces that are then turned into zeros; a digest whose first byte is
            // 0x0a yields 31 hex digits plus one padded '0'.
            BigInteger bigInteger = new BigInteger(1, md5Bytes);
            String fMD5 = String.format("%32s", bigInteger.toString(16)).replace(' ', '0');
            return fMD5;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Shared root of every per-app directory; unlike the temp root it lives in the files
     * directory.
     */
    public static String getFilesDirPath() {
        return WatchApplication.getApplication().getFilesDir().getAbsolutePath() + "/dpkg/";
    }

    /**
     * Only tests that the final per-app path exists, not its size or digest.
     */
    public static boolean isAmrFileExisted(String appId, String downloadUrl) {
        if (StringUtils.isEmpty(downloadUrl) || StringUtils.isEmpty(appId)) {
            WatchLogger.debugForModule("AMRUtils", "isAmrFileExisted url or appId invalid");
            return false;
        }
        String fullPath = AmrPathUtils.getFullFilePath(appId, downloadUrl);
        boolean isExisted = new File(fullPath).exists();
        WatchLogger.debugForModule("AMRUtils", "file:" + fullPath + " isExisted:" + isExisted);
        return isExisted;
    }

    /**
     * Returns the bare name of the first entry listFiles gives, or null when the directory is
     * missing, empty or unreadable; listFiles order is unspecified, so this depends on
     * moveAmrToAppIdPath having removed the other entries.
     */
    public static String findAmrFileName(String appId) {
        if (StringUtils.isEmpty(appId)) {
            WatchLogger.debugForModule("AMRUtils", "findAmrFileNameWithAppId invalid appId");
            return null;
        }
        String dirPath = AmrPathUtils.getAppDirPath(appId);
        File dirFile = new File(dirPath);
        File[] fileList = dirFile.listFiles();
        if (fileList != null && fileList.length > 0) {
            File file = fileList[0];
            WatchLogger.debugForModule("AMRUtils", "find file:" + file.getName() + " with appId:" + appId);
            return file.getName();
        }
        return null;
    }
}
