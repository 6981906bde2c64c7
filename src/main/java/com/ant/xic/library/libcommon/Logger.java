/*
 * Sends tagged log messages to Android's Log and, when set, to a delegate. Each public method
 * builds a tag naming the calling class, method and line from the stack trace. logChunked then
 * splits long messages and dispatch picks the level. setEnabled(false) turns all output off,
 * including the stack lookup.
 */
package com.ant.xic.library.libcommon;

import android.util.Log;

import com.ant.xic.library.libcommon.bean.ErrorInfo;
import com.ant.xic.library.libcommon.util.StringUtil;

import java.util.Locale;

public final class Logger {

    private static boolean ENABLED = true;

    public interface LogDelegate {
        int verbose(String tag, String msg, Throwable tr);

        int debug(String tag, String msg, Throwable tr);

        int info(String tag, String msg, Throwable tr);

        int warn(String tag, String msg, Throwable tr);

        int error(String tag, String msg, Throwable tr);

        int wtf(String tag, String msg, Throwable tr);
    }

    /**
     * Receives every message Log gets, at the same level; null means Log only. Its return values
     * are ignored.
     */
    private static LogDelegate delegate;

    public static void setDelegate(LogDelegate delegate) {
        Logger.delegate = delegate;
    }

    public static void setEnabled(boolean enabled) {
        ENABLED = enabled;
    }

    private static void dispatch(String level, String tag, String msg, Throwable tr) {
        // Level names are trimmed and lower-cased; any unknown name, like "i", logs at info.
        switch (level.trim().toLowerCase()) {
            case "v":
                Log.v(tag, msg, tr);
                if (delegate != null) {
                    delegate.verbose(tag, msg, tr);
                }
                break;
            case "d":
                Log.d(tag, msg, tr);
                if (delegate != null) {
                    delegate.debug(tag, msg, tr);
                }
                break;
            case "e":
                Log.e(tag, msg, tr);
                if (delegate != null) {
                    delegate.error(tag, msg, tr);
                }
                break;
            case "w":
                Log.w(tag, msg, tr);
                if (delegate != null) {
                    delegate.warn(tag, msg, tr);
                }
                break;
            case "wtf":
                Log.wtf(tag, msg, tr);
                if (delegate != null) {
                    delegate.wtf(tag, msg, tr);
                }
                break;
            case "i":
            default:
                Log.i(tag, msg, tr);
                if (delegate != null) {
                    delegate.info(tag, msg, tr);
                }
                break;
        }
    }

    private static void logChunked(String level, String tag, String msg, Throwable tr) {
        if (!ENABLED) {
            return;
        }

        // Empty messages are dropped before any output.
        if (StringUtil.isEmpty(msg)) {
            return;
        }

        // Messages go out in 2000-character pieces with the same tag; 4500 characters go out as
        // 2000, 2000 and 500, while exactly 2000 go out once.
        final int chunkSize = 2000;
        if (msg.length() > chunkSize) {
            while (msg.length() > chunkSize) {
                String chunk = msg.substring(0, chunkSize);
                dispatch(level, tag, chunk, tr);
                msg = msg.substring(chunkSize);
            }
            dispatch(level, tag, msg, tr);
        } else {
            dispatch(level, tag, msg, tr);
        }
    }

    private static String formatTag(String format) {
        if (!ENABLED) {
            return "";
        }

        // [0] formatTag, [1] 日志方法, [2] 调用方
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        // Index 2 is the caller only when formatTag is called directly from a public logging
        // method; an extra call layer would tag the wrong frame.
        StackTraceElement log = stacks[2];
        String className = log.getClassName();
        // Keeps the text after the last dot, so "com.a.Foo$Bar" becomes "Foo$Bar".
        className = className.substring(className.lastIndexOf(".") + 1);
        // The format receives class, method and line in that order, giving tags like
        // "[XIC]Foo.bar(L:12)".
        return String.format(Locale.getDefault(), format, className, log.getMethodName(), log.getLineNumber());
    }

    /**
     * 打印错误信息
     */
    public static void errorInfo(ErrorInfo errorInfo) {
        // Here the class name sits in brackets after [ERROR]; a null errorInfo throws on
        // toString().
        Logger.logChunked("e", formatTag("[XIC][ERROR][%s]%s(L:%d)"), errorInfo.toString(), null);
    }

    /**
     * 打印debug日志
     */
    public static void debug(String msg) {
        Logger.logChunked("d", formatTag("[XIC]%s.%s(L:%d)"), msg, null);
    }

    /**
     * 打印错误日志
     */
    public static void error(String msg) {
        Logger.logChunked("e", formatTag("[XIC]%s.%s(L:%d)"), msg, null);
    }

    /**
     * 打印网络日志
     */
    public static void network(String msg) {
        Logger.logChunked("i", formatTag("[XIC][NETWORK]%s.%s(L:%d)"), msg, null);
    }

    /**
     * 正常的信息日志
     */
    public static void info(String msg) {
        Logger.logChunked("i", formatTag("[XIC]%s.%s(L:%d)"), msg, null);
    }

    /**
     * 音视频状态日志
     */
    public static void rtcState(String msg) {
        Logger.logChunked("i", formatTag("[XIC][RTC_STATES]%s.%s(L:%d)"), msg, null);
    }

    /**
     * Verbose level; like the other methods it passes no throwable.
     */
    public static void verbose(String msg) {
        Logger.logChunked("v", formatTag("[XIC]%s.%s(L:%d)"), msg, null);
    }

    /**
     * 警告信息
     */
    public static void warn(String msg) {
        Logger.logChunked("w", formatTag("[XIC]%s.%s(L:%d)"), msg, null);
    }
}
