/*
 * Receives autofocus-movement callbacks through the a override and logs whether movement started,
 * under the CameraManager tag, without changing any camera or controller state.
 */
package app.camera.zoom;

import com.alipay.camera.base.d_2;
import com.alipay.mobile.bqcscanservice.o;

/**
 * 自动对焦移动回调
 */
class AutoFocusMovingListener extends d_2.b_2 {
    final CameraController controller;

    AutoFocusMovingListener(CameraController cameraController) {
        this.controller = cameraController;
    }

    @Override
    public void a(boolean isStart, d_2 camera2) {
        o.a("CameraManager", new Object[]{"onAutoFocusMovingProxy start:", Boolean.valueOf(isStart)});
    }
}
