// Stands in for the camera service's event listener (com.alipay.mobile.bqcscanservice.CameraEventListener).
package com.alipay.mobile.bqcscanservice;

public interface CameraEventListener {
    /** The camera is open; the time it opened. */
    void onCameraOpened(long openTime);

    /** The preview runs on the surface. */
    void onPreviewShown();

    void onCameraError(int error);
}
