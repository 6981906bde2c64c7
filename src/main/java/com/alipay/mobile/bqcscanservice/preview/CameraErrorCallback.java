/*
 * Forwards camera error codes to the scan service's listener, if one is set, then logs the code
 * and records it with the camera state recorder.
 */
package com.alipay.mobile.bqcscanservice.preview;

import com.alipay.camera.base.CameraDevice;
import com.alipay.mobile.bqcscanservice.ScanLogger;
import com.alipay.mobile.bqcscanservice.monitor.CameraStateRecorder;

/**
 * Camera回调错误处理
 */
class CameraErrorCallback extends CameraDevice.ErrorCallback {

    final ScanServiceImpl service;

    CameraErrorCallback(ScanServiceImpl scanZxingService) {
	super();
	this.service = scanZxingService;
    }

    @Override
    public void onError(int error, CameraDevice camera) {

	// A listener failure is swallowed so the logging and recording below still run.
	try {
	    if (service.cameraListener != null) {
		service.cameraListener.onCameraError(error);
	    }
	} catch (Throwable e) {
	    // catch 错误处理时抛异常 不再处理
	}
	ScanLogger.log("MPaasScanServiceImpl", new Object[] { "ErrorCallback error: ", error });
	// Passes the error code, zero and false, matching the three declared parameter types.
	CameraStateRecorder.invoke("recordCameraErrorCallback", new Class[] { int.class, int.class, boolean.class }, new Object[] { error, 0,
		false });
    }

}
