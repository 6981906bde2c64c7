/*
 * Thin static wrappers over LogAgent's trace logger. Most use the fixed tag "alipay_watch", the
 * module variants append a module name to it, and the rest take the caller's tag.
 */
package com.alipay.watch.log;

import com.alipay.android.phone.inside.log.agent.LogAgent;

/**
 * log接口
 */
public class WatchLogger {

    /**
     * debug信息，tag为alipay_watch
     * @param log
     */
    public static void debug(String log){
        LogAgent.getTraceLogger().debug("alipay_watch", log);
    }

    /**
     * 错误信息，tag为alipay_watch
     * @param log
     */
    public static void error(String log){
        LogAgent.getTraceLogger().error("alipay_watch", log);
    }

    /**
     * 此方法用于对特定模块的日志记录，tag为alipay_watch_加模块名
     * @param info 日志信息
     */
    public static void infoForModule(String moduleName, String info){
        // The module name is appended to the tag, for example "pay" gives "alipay_watch_pay".
        LogAgent.getTraceLogger().info("alipay_watch_" + moduleName, info);
    }

    /**
     * 此方法用于对特定模块的debug日志记录，tag为alipay_watch_加模块名
     * @param info 日志信息
     */
    public static void debugForModule(String moduleName, String info){
        LogAgent.getTraceLogger().debug("alipay_watch_" + moduleName, info);
    }

    /**
     * 指定tag的错误信息
     * @param tag
     * @param log
     */
    public static void errorWithTag(String tag, String log){
        LogAgent.getTraceLogger().error(tag, log);
    }

    /**
     * info信息，tag为alipay_watch
     * @param log
     */
    public static void info(String log){
        LogAgent.getTraceLogger().info("alipay_watch", log);
    }

    /**
     * 记录异常，tag为alipay_watch
     * @param throwable
     */
    public static void errorThrowable(Throwable throwable){
        // Passes an empty message, so only the throwable describes the error.
        LogAgent.getTraceLogger().error("alipay_watch", "", throwable);
    }

    /**
     * 指定tag记录异常
     * @param tag
     * @param throwable
     */
    public static void logThrowable(String tag, Throwable throwable){
        // Unlike the other throwable methods, this one logs at warn level and passes no message.
        LogAgent.getTraceLogger().warn(tag, throwable);
    }

    /**
     * 带信息的异常日志，tag为alipay_watch
     * @param log
     * @param throwable
     */
    public static void errorWithThrowable(String log, Throwable throwable){
        LogAgent.getTraceLogger().error("alipay_watch", log, throwable);
    }

    /**
     * The tag comes from the caller, with a message and throwable, logged at error level.
     */
    public static void errorWithTagAndThrowable(String tag, String log, Throwable throwable){
        LogAgent.getTraceLogger().error(tag,log, throwable);
    }
}
