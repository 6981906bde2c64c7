/*
 * Runnable that wraps another task and runs it only if the handler's cameraState is exactly 3, the
 * state OpenCameraTask sets after opening. In any other state the wrapped task is dropped, not
 * deferred.
 */
package com.alipay.mobile.bqcscanservice;

/**
 * 只有camera开启并预览才能进行之后的一些操作.
 */
class RunWhenReadyTask implements Runnable {
    private final CameraScanHandler handler;
    private final Runnable task;

    /**
     * 基础构造.
     * @param baseHandler 扫码的handler
     * @param task2Run 预览之后才能运行的task
     */
    RunWhenReadyTask(CameraScanHandler baseHandler, Runnable task2Run) {
        this.handler = baseHandler;
        this.task = task2Run;
    }

    @Override
    public void run(){
        if(handler.cameraState == 3) {
            ScanLogger.log("CameraScanHandler", new Object[]{"The curCameraState is ", handler.cameraState});
            task.run();
        }
    }
}
