/*
 * Downloads files over HTTP into a temporary path, checks them against the response's
 * Content-Length and Content-MD5, extracts zip archives into a directory and renames results,
 * reporting stages to registered DownloadObserver instances. downloadFile and unzipFileAsync only
 * queue a DownloadTask or UnzipTask on TaskExecutor, and those tasks call back into the
 * package-private downloadByUrl and unzipFile. unzippingDirs is state shared with UnzipTask, which
 * reads and changes it only while holding its lock. renameFile runs on the caller's thread and
 * tells observers the outcome of each rename it attempts.
 */
package com.alipay.watch.skin.download;

import com.alipay.watch.sdk.task.BackgroundExecutor;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadManager {

    private static volatile DownloadManager instance;
    final HashSet<String> downloadingUrls = new HashSet<>();
    /**
     * Target directories with an extraction in progress; UnzipTask checks and adds an entry inside
     * one synchronized block, so two tasks never extract into the same directory at once.
     */
    final HashSet<String> unzippingDirs = new HashSet<>();
    /**
     * UnzipTask.getExecutor returns this executor, so its background work runs here rather than on
     * TaskExecutor itself.
     */
    BackgroundExecutor executor;
    /**
     * A copy-on-write list, so background tasks can iterate it while register and unregister change
     * it from other threads.
     */
    List<DownloadObserver> observers = new CopyOnWriteArrayList<>();

    public interface DownloadCallback {
        void onDownloadResult(boolean success);
    }

    public interface UnzipCallback {
        void onUnzipResult(boolean success);
    }

    public DownloadManager() {
        executor = new BackgroundExecutor(true);
    }

    public void registerObserver(DownloadObserver d) {
        WatchLogger.debugForModule("DownloadManager", "registerDownloadObserver");
        observers.add(d);
    }

    public void unregisterObserver(DownloadObserver d) {
        WatchLogger.debugForModule("DownloadManager", "unRegisterDownloadObserver");
        observers.remove(d);
    }

    /**
     * Double-checked lazy creation; the field is volatile.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Streams the body into tempPath and returns tempPath only if the bytes written equal
     * Content-Length and their MD5 equals Content-MD5; an empty url, a caught IOException or a
     * failed check returns null. The file is written before the checks run, so a rejected download
     * can still leave a file at tempPath.
     */
    final String downloadByUrl(String url, String tempPath) {
        String outputFilePath = null;
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        BehaviorLogger.logExposureWithExtras("SKIN_DOWNLOAD_DOWNLOAD_BYURL", "", url, tempPath);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            long contentLength = 0;
            String contentMd5;

            HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Throws NumberFormatException when Content-Length is absent or not a number; the
                // download then fails.
                contentLength = Long.parseLong(httpConnection.getHeaderField("Content-Length"));
                contentMd5 = httpConnection.getHeaderField("Content-MD5");
                WatchLogger.debugForModule("DownloadManager", "downloadByUrl contentLength:" + contentLength + " contentMd5:" + contentMd5);
            } else {
                // Without a Content-MD5 value the check after the copy loop cannot pass, so a
                // non-200 response never yields a path.
                contentMd5 = null;
            }

            inputStream = httpConnection.getInputStream();
            WatchLogger.debugForModule("DownloadManager", "downloadByUrl temPath:" + tempPath);
            File file = new File(tempPath);
            if (file.exists()) {
                file.delete();
            }
            // The parent directory is everything before the last '/', e.g. /data/skin/a.zip gives
            // /data/skin, and it is created with its ancestors if missing.
            String tempDirPath = tempPath.substring(0, tempPath.lastIndexOf("/"));
            WatchLogger.debugForModule("DownloadManager", "downloadByUrl tempDirPath:" + tempDirPath);
            File tempDir = new File(tempDirPath);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            // Running total of bytes written, compared with Content-Length once the stream ends.
            int i = 0;
            while (true) {
                int read = inputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                i += read;
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            httpConnection.disconnect();
            // The file is only accepted when its size and MD5 match the response headers
            if (i > 0 && i == contentLength && contentMd5 != null && !StringUtils.isEmpty(contentMd5)) {
                // computeMd5 returns lowercase hex, and both sides are lowercased before
                // comparing, so a header written in uppercase hex still matches.
                String fileMd5 = computeMd5(file);
                if (fileMd5 != null && !StringUtils.isEmpty(fileMd5)
                        && StringUtils.equals(fileMd5.toLowerCase(Locale.ROOT), contentMd5.toLowerCase(Locale.ROOT))) {
                    outputFilePath = tempPath;
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WatchLogger.debugForModule("DownloadManager", "outputFilePath:" + outputFilePath);
        return outputFilePath;
    }

    /**
     * Returns at once; the work runs in a DownloadTask queued on TaskExecutor, which is handed
     * this manager, the url, savePath and the callback.
     */
    public void downloadFile(String url, String savePath, DownloadCallback downloadCallback) {
        BehaviorLogger.logExposureWithExtras("SKIN_DOWNLOAD_DOWNLOAD_INIT", "", url, savePath);
        TaskExecutor.execute(new DownloadTask(this, url, savePath, downloadCallback));
    }

    /**
     * Feeds the file through an MD5 digest in 8 KiB chunks and returns 32 lowercase hex digits, or
     * null if the algorithm is unavailable, the file cannot be opened or a read fails.
     */
    public String computeMd5(File file) {
        MessageDigest instance;
        FileInputStream fileInputStream;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            fileInputStream = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                instance.update(buffer, 0, read);
            }

            byte[] bytes = instance.digest();
            // BigInteger drops leading zeros, so the hex is left-padded: a digest whose hex form
            // has 30 digits gets two leading spaces from %32s, which the next line turns into '0'
            // characters.
            String format = String.format("%32s", new Object[]{new BigInteger(1, bytes).toString(16)});
            format = format.replace(' ', '0');
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * UnzipTask's constructor takes targetDir before zipPath, the reverse of this method's
     * parameter order.
     */
    public void unzipFileAsync(String zipPath, String targetDir, UnzipCallback unzipCallback) {
        TaskExecutor.execute(new UnzipTask(this, targetDir, zipPath, unzipCallback));
    }

    /**
     * Returns false without notifying observers when either path is empty, the two are equal or
     * targetPath already exists; otherwise it tries File.renameTo and reports the result to every
     * registered observer before returning it.
     */
    public boolean renameFile(String originPath, String targetPath) {
        WatchLogger.debugForModule("DownloadManager", "rename originPath:" + originPath);
        WatchLogger.debugForModule("DownloadManager", "rename targetPath:" + targetPath);
        if (StringUtils.isEmpty(originPath) || StringUtils.isEmpty(targetPath) || originPath.equals(targetPath)) {
            return false;
        }
        File originFile = new File(originPath);
        File targetFile = new File(targetPath);
        if (targetFile.exists()) {
            return false;
        }
        WatchLogger.debugForModule("DownloadManager", originPath + " renameTo " + targetPath);
        boolean renamed = originFile.renameTo(targetFile);
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ((DownloadObserver) it.next()).onRenameFinished(originPath, targetPath, renamed);
        }
        WatchLogger.debugForModule("DownloadManager", "rename result " + renamed);
        return renamed;
    }

    /**
     * Reads the file as UTF-8 and joins its lines with no separator, so line breaks are lost: a
     * file holding "a", newline, "b" comes back as "ab". Returns null if the file is missing or a
     * read fails.
     */
    public String readFile(String path) {
        if (!new File(path).exists()) {
            return null;
        }
        try (FileInputStream fileInputStream = new FileInputStream(path);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            fileInputStream.close();
            bufferedReader.close();
            inputStreamReader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes depth-first, removing children before their directory because File.delete cannot
     * remove a non-empty directory. Failed deletes are ignored, and a path that does not exist is
     * left alone.
     */
    public static void deleteFile(File file) {
        WatchLogger.debugForModule("DownloadManager", "deleteFile:" + file.getAbsolutePath());
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            int i = 0;
            while (i < listFiles.length) {
                deleteFile(listFiles[i]);
                i++;
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Extracts each entry of the zip at originPath under targetDir, creating directories as
     * needed, and returns true unless an IOException occurs. An entry that resolves outside
     * targetDir makes checkInsideDir throw, which stops extraction and returns false; entries
     * already written stay on disk.
     */
    final boolean unzipFile(String originPath, String targetDir) {
        boolean unziptrue;

        unziptrue = true;
        WatchLogger.debugForModule("DownloadManager", "unZipFile originPath:" + originPath + " targetDir:" + targetDir);
        File dirFile = new File(targetDir);
        if (!dirFile.exists()) {
           dirFile.mkdirs();
        }
        FileInputStream fileInputStream = null;
        ZipInputStream zipInputStream = null;
        try {

            fileInputStream = new FileInputStream(originPath);
            zipInputStream = new ZipInputStream(fileInputStream);
            for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                String szName = nextEntry.getName();
                WatchLogger.debugForModule("DownloadManager", "unZipFile szName:" + szName);
                if (!nextEntry.isDirectory()) {
                    // An existing file is reused rather than recreated, and the FileOutputStream
                    // below truncates it, so an entry overwrites any earlier file of the same
                    // name.
                    File entryFile = checkInsideDir(dirFile, new File(targetDir + "/" + szName), szName);
                    if (!entryFile.exists()) {
                        WatchLogger.debugForModule("DownloadManager", "unZipFile file.getParentFile():" + entryFile.getParentFile().getAbsolutePath());
                        if (!entryFile.getParentFile().exists()) {
                            entryFile.getParentFile().mkdirs();
                        }
                        entryFile.createNewFile();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(entryFile)) {
                        // Reads only the current entry: ZipInputStream.read returns -1 at the
                        // entry's end, which ends this loop before getNextEntry moves to the next
                        // one.
                        byte[] buffer = new byte[1048576];
                        while (true) {
                            int read = zipInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            fileOutputStream.flush();
                        }
                    }
                } else {
                    // Directory entry names end with a slash, and dropping the last character
                    // gives the directory path, e.g. "img/" becomes "img".
                    String name = szName.substring(0, szName.length() - 1);
                    WatchLogger.debugForModule("DownloadManager", "unZipFile " + name + " is Directory");
                    checkInsideDir(dirFile, new File(targetDir + File.separator + name), szName).mkdirs();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            unziptrue = false;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return unziptrue;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and throws IOException
     * unless target is baseDir itself or lies beneath it. The separator-terminated prefix stops a
     * sibling sharing a name prefix: with base /data/skin, /data/skin/a.png passes, while
     * /data/skin2/a.png and /data/skin/../x fail.
     */
    private static File checkInsideDir(File baseDir, File target, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside the target directory: " + entryName);
        }
        return target;
    }
}
