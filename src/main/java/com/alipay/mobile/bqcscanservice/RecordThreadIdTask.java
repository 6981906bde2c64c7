/*
 * Runnable that captures the Linux thread id of the thread executing it, via Process.myTid, into
 * the static CameraScanHandler.threadId shared by all handlers, and logs it.
 */
package com.alipay.mobile.bqcscanservice;

/**
 * 记录一个线程id的任务类.
 *
 */
class RecordThreadIdTask implements Runnable {
    private final CameraScanHandler handler;

    /**
     * 基础构造.
     * @param baseHandler 扫码的父类
     */
    RecordThreadIdTask(CameraScanHandler baseHandler) {
        this.handler = baseHandler;
    }

    @Override
    public void run() {
        CameraScanHandler.threadId = android.os.Process.myTid();
        ScanLogger.log("CameraScanHandler", new Object[]{"Camera-Handler sTid: ", CameraScanHandler.threadId});
    }
}
