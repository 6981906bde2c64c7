/*
 * Runnable that releases the handler's engine with the timestamp captured at construction, then
 * resets cameraState to 0. Only a state of 5 or higher makes it return without releasing.
 */
package com.alipay.mobile.bqcscanservice;

/*****
 * 关闭摄像头和相关的消耗对象的执行类。
 *
 */
class ReleaseTask implements Runnable {
    private final CameraScanHandler handler;
    private final long timestamp;

    /**
     * 基础构造.
     * @param baseHandler 扫码的handler
     * @param ts 时间戳
     */
    ReleaseTask(CameraScanHandler baseHandler, long ts) {
        this.handler = baseHandler;
        this.timestamp = ts;
    }

    @Override
    public void run() {
        ScanLogger.log("CameraScanHandler", new Object[]{"In release()", handler.cameraState});

        if (5 <= handler.cameraState) {
            return;
        }
        
        handler.engine.release(timestamp);
        handler.cameraState = 0;
    }
}
