/*
 * Runnable that pushes configuration parameters into the handler's engine after initialization,
 * then asks the handler to open the camera. It acts only while cameraState is below 2: each map
 * entry goes to engine.setParameter, the state becomes 2, and handler.openCamera follows.
 */
package com.alipay.mobile.bqcscanservice;

import java.util.Map;
import java.util.Set;

/**
 * initialize后,配置参数信息.
 *
 */
class ConfigCameraTask implements Runnable {
    private final CameraScanHandler handler;
    private final Map params;

    /**
     * 构造函数.
     * @param baseHandler 扫码的handler
     * @param paramConfigMapWithStringKey 需要配置的参数
     */
    ConfigCameraTask(CameraScanHandler baseHandler, Map paramConfigMapWithStringKey) {
        this.handler = baseHandler;
        this.params = paramConfigMapWithStringKey;

    }

    @Override
    public void run() {


        ScanLogger.log("CameraScanHandler", new Object[]{"In configAndOpenCamera()", handler.cameraState});
        if (2 <= handler.cameraState) {
            return;
        }

        //设定参数
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                handler.engine.setParameter(key, params.get(key));
            }
        }
        //参数设定完了
        handler.cameraState = 2;

        // 参数设置好后打开camera
        handler.openCamera();

    }


}
