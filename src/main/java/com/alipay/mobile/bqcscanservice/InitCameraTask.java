/*
 * Runs one camera initialization on the shared CameraScanHandler, whose engine and state fields it
 * reads and writes directly. It first records how long the task waited since startTime, then may
 * close an already-open camera before initializing the engine and marking cameraState as 1.
 */
package com.alipay.mobile.bqcscanservice;

import android.content.Context;

import com.alipay.mobile.bqcscanservice.util.CameraStateRecorder;

/**
 * 初始化摄像头.
 *
 */
class InitCameraTask implements Runnable {
    private final CameraScanHandler handler;
    private final long startTime;
    private final int state;
    private final Context context;
    private final int cameraFacingType;
    private final CameraEventListener callback;

    /**
     * 基础构造.
     * @param baseHandler 扫码的父类
     * @param st 开始时间
     * @param cost 状态值
     * @param context 上下文
     * @param cameraType 摄像头的朝向类型
     * @param cb2CallWhenDone 初始化时传给engine的回调对象
     */
    InitCameraTask(CameraScanHandler baseHandler, final long st, final int cost, Context context, final int cameraType, CameraEventListener cb2CallWhenDone) {
        this.handler = baseHandler;
        this.startTime = st;
        this.state = cost;
        this.context = context;
        this.cameraFacingType = cameraType;
        this.callback = cb2CallWhenDone;
    }

    @Override
    public void run() {
        handler.surfaceState = 1;
        // Elapsed time from startTime until this task actually runs; for example, a startTime of
        // 1000 and a current time of 1250 give 250 ms.
        handler.initDuration = (System.currentTimeMillis() - startTime);
        ScanLogger.log("CameraScanHandler", new Object[]{"mInitRunDuringTime: ", handler.initDuration, 
                                                                        ", state = ", state});
        CameraStateRecorder.record("recordCameraHandlerState", new Class[]{long.class, int.class}, new Object[]{handler.initDuration, state});
        Context oldContext = handler.engine.getContext();
        ScanLogger.log("CameraScanHandler", new Object[]{"In init()", handler.cameraState, "isException ", handler.isException,
                ", considerContext: ", CameraScanHandler.considerContext, ", oldBqcContext:" + oldContext
                , ", context:", context});
        // A reinitialization is forced either when context checking is on and the engine already
        // holds a context, or when a prior exception was flagged, which is cleared here.
        if ((CameraScanHandler.considerContext && oldContext != null) || handler.isException) {
            handler.isException = false;
            // Closing only applies once the camera has reached at least state 1.
            if(handler.cameraState >= 1) {
                handler.closeCamera();
                handler.resetStartTime(0L);
            }
        }

        ScanLogger.log("CameraScanHandler", new Object[]{"In init()", handler.cameraState, ", context: ", context, " cameraFacingType: ", cameraFacingType});
        // Continues only from state 0, which the close above leaves.
        if (1 <= handler.cameraState) {
            return;
        }
        
        //初始化动作
        handler.engine.initialize(context, callback, cameraFacingType);

        //初始化完毕准备就绪。
        handler.cameraState = 1;
    }
}
