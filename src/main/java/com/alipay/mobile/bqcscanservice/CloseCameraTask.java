package com.alipay.mobile.bqcscanservice;

/**
 * 关闭摄像头的执行类.
 *
 */
class CloseCameraTask implements Runnable {
    private final CameraScanHandler handler;

    /**
     * 基础构造.
     * @param baseHandler 扫码的父类
     */
    CloseCameraTask(CameraScanHandler baseHandler) {
        this.handler = baseHandler;
    }

    @Override
    public void run() {
        ScanLogger.log("CameraScanHandler", new Object[]{" In closeCamera()", handler.cameraState});
        
        // Returns if a close is already in progress (4) or past it; 4 is set before the engine
        // call to block re-entry.
        if (4 <= handler.cameraState) {
            return;
        }

        handler.lastActionTime = System.currentTimeMillis();
        handler.cameraState = 4;


        handler.engine.closeCamera();
        

        // Back to 0, so a later init (after an error or with a new context) initializes the
        // engine again instead of returning early.
        handler.cameraState = 0;
    }
}
