/*
 * Runnable that starts the engine's preview once a surface is available, but only while
 * cameraState is exactly 3; surfaceState then becomes 3. In any other state it does nothing.
 */
package com.alipay.mobile.bqcscanservice;

/**
 * camera已经准备好,然后就是开始preview的任务
 *
 */
class SurfaceAvailableTask implements Runnable {
    private final CameraScanHandler handler;

    /**
     * 基础构造.
     * @param baseHandler 扫码的父类
     */
    SurfaceAvailableTask(CameraScanHandler baseHandler) {
        this.handler = baseHandler;
    }
    @Override
    public void run() {
        ScanLogger.log("CameraScanHandler", new Object[]{"In onSurfaceViewAvailable()", handler.cameraState});
        if (handler.cameraState == 3){
            handler.surfaceState = 3;
            handler.engine.startPreview();
        }
    }

}
