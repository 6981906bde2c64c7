/*
 * Runnable that opens the camera through the handler's engine, stamping lastActionTime first and
 * setting cameraState to 3 afterward. When the state is already 3 or higher it returns without
 * acting.
 */
package com.alipay.mobile.bqcscanservice;

/**
 * 打开摄像头的任务.
 *
 */
class OpenCameraTask implements Runnable {
    private final CameraScanHandler handler;

    /**
     * 基础构造.
     * @param baseHandler 扫码的父类
     */
    OpenCameraTask(CameraScanHandler baseHandler) {
        this.handler = baseHandler;
    }

    @Override
    public void run() {
        ScanLogger.log("CameraScanHandler", new Object[]{"post In openCamera()", handler.cameraState});
        if (3 <= handler.cameraState) {
            return;
        }
        
        handler.lastActionTime = System.currentTimeMillis();
        
        //开启动作
        handler.engine.openCamera();
        handler.cameraState = 3;
    }
}
