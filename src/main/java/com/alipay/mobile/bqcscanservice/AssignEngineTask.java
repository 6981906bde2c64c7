/*
 * Runnable that swaps the engine a CameraScanHandler uses: run stores the engine captured at
 * construction into the handler's engine field, so tasks that run afterward act on that engine.
 */
package com.alipay.mobile.bqcscanservice;

/**
 * 切换Engine.
 *
 */
class AssignEngineTask implements Runnable {
    private final CameraScanHandler handler;
    private final CameraEngine2 engine;

    /**
     * 基础构造.
     * @param baseHandler 扫码的父类
     * @param engine2Bound 给handler绑定的engine
     */
    AssignEngineTask(CameraScanHandler baseHandler, CameraEngine2 engine2Bound) {
        this.handler = baseHandler;
        this.engine = engine2Bound;
    }

    @Override
    public void run() {
        handler.engine = engine;
    }
}
