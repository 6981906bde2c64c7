/*
 * Reads the system ANR trace files under /data/anr and reports at most one new trace block for the
 * AlipayGphone process per scan. scheduleScan uses the scanning flag so only one ANRScanTask is
 * queued at a time, and that task runs scan and then clears the flag. scan gathers candidate files
 * and filters them by name, readability, modification time and size. It hands each remaining file
 * to readAnrTrace, which calls parseAnrTime so that only a block whose header time is later than
 * the last reported time is accepted. That time is kept in CrashEnvironment under
 * ANRScanner.lastReport, so a block is not reported twice across scans.
 */
package com.alipay.watch.h.anr;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.crash.CrashReporter;
import com.alipay.watch.core.anr.util.CrashEnvironment;
import com.alipay.watch.core.anr.util.MainHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ANR的扫描器
 *
 */
public class ANRScanner {
    /**
     * Set by scheduleScan and cleared by ANRScanTask in its finally block; it is package-private
     * so the task can reset it.
     */
    static AtomicBoolean scanning = new AtomicBoolean(false);

    public static void scheduleScan() {
        // compareAndSet lets only the first caller post a task; calls made while a scan is queued
        // or running are dropped, not queued again.
        if (scanning.compareAndSet(false, true)) {
            MainHandler.getHandler().post(new ANRScanTask());
        }
    }

    /**
     * Candidates are keyed by absolute path, so the explicit traces.txt entry replaces a listed
     * one rather than duplicating it, and they are visited in HashMap order rather than by name or
     * time.
     */
    final void scan() {
        // 要扫描的文件
        Map<String, File> fileList = new HashMap<>();
        {
            try {
                String filePath = "/data/anr";
                File dirFile = new File(filePath);
                // listFiles returns null when the directory cannot be listed, and the null check
                // turns that into an empty candidate set.
                File[] files = dirFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        fileList.put(file.getAbsolutePath(), file);
                    }
                }
            } catch (Throwable t) {
                LogAgent.getInstance().info("ANRScanner", t);
            }
        }

        //traces.txt
        {
            String tracesFile = "/data/anr/traces.txt";
            // Added even when listing failed, so the single classic trace file is still checked;
            // the isFile test below skips it if it does not exist.
            fileList.put(tracesFile, new File(tracesFile));
        }
        //上次获取的符合条件的最新的ANR消息
        long targetTime = CrashEnvironment.getInstance().getLong("ANRScanner.lastReport", -1);
        // No time is stored on the first scan, so the current time is saved; traces written before
        // that moment are then never reported.
        if (targetTime == -1) {
            targetTime = System.currentTimeMillis();
            CrashEnvironment.getInstance().putLong("ANRScanner.lastReport", targetTime);
        }
        LogAgent.getInstance().info("ANRScanner", "targetTime:" + targetTime);

        int mMaxFileScanning = 20;
        //扫描到的文件数
        int mFileScanned = 0;

        for (Map.Entry<String, File> enrty : fileList.entrySet()) {
            // The check runs before each read and the counter only counts files actually read, so
            // the loop stops once the count exceeds 20, which is after 21 reads.
            if (mFileScanned > mMaxFileScanning) { //最多扫描20个文件
                LogAgent.getInstance().info("ANRScanner", "exceed mMaxFileScanning:" + mMaxFileScanning);
                break;
            }
            String key = enrty.getKey();
            // Only traces.txt and paths containing AlipayGphone are examined further.
            if ("/data/anr/traces.txt".equals(key) || key.contains("AlipayGphone")) {
                File file = enrty.getValue();

                if (!file.isFile()) {
                    LogAgent.getInstance().info("ANRScanner", "not file:" + key);
                    continue;
                }


                if (!file.canRead()) {
                    LogAgent.getInstance().info("ANRScanner", "cannot read file:" + key);
                    continue;
                }

                // 跳过在上次扫描到的anr之后（容忍10秒）未更新的文件
                if (file.lastModified() - 10 * 1000 < targetTime) {
                    // A file is kept only if it was modified more than 10 s after targetTime. With
                    // targetTime T, a file modified at T+8000 gives T-2000 < T and is skipped,
                    // while one modified at T+12000 gives T+2000 and is read.
                    LogAgent.getInstance().info("ANRScanner", "file not updated since targetTime + 10s,file: " + key + " lastMDF:" + file.lastModified());
                    continue;
                }

                // Empty files are skipped before reading and do not count toward the scan limit.
                if (file.length() <= 0) {
                    LogAgent.getInstance().info("ANRScanner", "file is empty:" + key);
                    continue;
                }

                //进行文件读取
                Bundle anrBundle = readAnrTrace(file, targetTime);
                //文件读完，无论有没anr数据，都算扫描了一个。
                mFileScanned++;

                // readAnrTrace returns anrTime -1 when no header for the process was newer than
                // targetTime, so both the text check and the time check must pass before a report
                // is sent.
                String anrStr = anrBundle.getString("anrInfo");
                long anrTime = anrBundle.getLong("anrTime");
                if (TextUtils.isEmpty(anrStr) || anrTime <= 0L) {
                    LogAgent.getInstance().info("ANRScanner", "new anr not found:" + key);
                    continue;
                }
                //尝试取到了大于targetTime的ANR
                Map<String, String> params = new HashMap<>();
                params.put("stackFrame", anrStr);
                params.put("anrTime", String.valueOf(anrTime));

                // Reports the captured block with code 1200; its anrTime becomes the new
                // lastReport below, so the next scan ignores this block and any older ones.
                CrashReporter.reportAnr(params, "1200", "");

                LogAgent.getInstance().warn("ANRScanner", "report anrTrace found in: " + key + " and anrTime: " + anrTime);
                //更新上次扫描到的anr时间，以免重复扫描
                CrashEnvironment.getInstance().putLong("ANRScanner.lastReport", anrTime);

                // Stops after the first report, so a scan reports at most one ANR even if other
                // files hold newer ones.
                break;
            }
            // Reached only for paths that failed the name test, because every branch of the block
            // above ends in continue or break.
            LogAgent.getInstance().info("ANRScanner", "invalid File:" + key);
        }
    }

    /**
     * @param file
     * @param targetTime 要有多大的ANR
     * @return anrInfo
     * anrTime
     */
    private Bundle readAnrTrace(File file, long targetTime) {
        // The returned Bundle holds anrInfo, the captured text (empty if nothing matched), and
        // anrTime, the parsed header time or -1; on a read error, whatever was captured so far is
        // still returned.
        Bundle bundle = new Bundle();
        StringBuilder list = new StringBuilder(8 * 1024);
        BufferedReader in = null;
        //这个anr的时间
        long anrMilion = -1;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file)), 8 * 1024);

            String previousLine = "";
            // State 0 searches for a Cmd line ending in AlipayGphone whose preceding header line
            // parses to a time after targetTime; state 1 copies lines until the next block starts.
            int state = 0;
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    // End of file.
                    break;
                } else if (state == 0) {
                    //只摘取我们的
                    if (line.startsWith("Cmd line: ") && line.substring(10).endsWith("AlipayGphone")) {
                        //向前找anr的时间
                        anrMilion = parseAnrTime(previousLine, targetTime);
                        // A header at or before targetTime keeps the reader in state 0, so older
                        // blocks for the process are skipped and the search moves on to the next
                        // one.
                        if (anrMilion > 0) {
                            state = 1;
                            // The header line, held in previousLine, is copied first so the report
                            // keeps the block's time.
                            list.append(previousLine).append("\n");
                            list.append(line).append("\n");
                        }

                    }
                } else {
                    // Each line is appended before the end tests run, so the terminating line (a
                    // '----- ' header or another Cmd line) is kept as the last line of anrInfo,
                    // without a trailing newline.
                    list.append(line);
                    if (line.startsWith("----- ")) {
                        break;
                    } else if (line.startsWith("Cmd line: ")) {
                        break;
                    }
                    list.append("\n");
                }
                // Kept so that when a Cmd line matches, the line before it can be parsed as the
                // block header.
                previousLine = line;
            }
        } catch (Throwable t) {
            LogAgent.getInstance().info("ANRScanner", t);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable t) {
                    LogAgent.getInstance().info("ANRScanner", t);
                }
            }
        }

        bundle.putString("anrInfo", list.toString());
        bundle.putLong("anrTime", anrMilion);

        return bundle;
    }

    /**
     * 找出当前ANR的时间
     *
     * @param line       ANR的标题行
     * @param targetTime 不小于这个时间
     * @return
     */
    private long parseAnrTime(String line, long targetTime) {
        // An empty line yields -1; this covers the initial previousLine when a matching Cmd line
        // is the first line of the file.
        if (TextUtils.isEmpty(line)) {
            return -1;
        }
        String target = "";
        // The time must sit between ' at ' and ' -----'; substring(start + 4, end) skips the four
        // characters of ' at '.
        int start = line.indexOf(" at ");
        int end = line.indexOf(" -----");
        // Both markers must be present, with ' -----' after ' at '; otherwise target stays empty
        // and -1 is returned.
        if (start > 0 && end > 0 && end > start) {
            target = line.substring(start + 4, end);
        }

        if (!TextUtils.isEmpty(target)) {
            long timeMilion = System.currentTimeMillis();
            // The text is parsed as yyyy-MM-dd HH:mm:ss in the default time zone and locale. If
            // parsing fails, timeMilion keeps the current time, which is normally later than
            // targetTime and is then returned.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = format.parse(target);
                timeMilion = date.getTime();
            } catch (Throwable t) {
                LogAgent.getInstance().info("ANRScanner", t);
            }
            //只收大于targetTime的
            if (timeMilion > targetTime) {
                return timeMilion;
            }
        }
        return -1;
    }
}
