/*
 * Switches the camera torch to a requested on/off state on whatever thread runs it, reading the
 * camera, torch controller, autofocus manager and listener from a shared CameraController; a torch
 * failure is logged rather than thrown.
 */
package app.camera.zoom;

import com.alipay.mobile.bqcscanservice.monitor.ScanExceptionHandler;
import com.alipay.mobile.bqcscanservice.o;

/**
 * 相机闪光灯设置
 */
class TorchSetter implements Runnable {
    final CameraController controller;
    final boolean enabled;

    TorchSetter(CameraController cameraController, boolean z) {
        this.controller = cameraController;
        this.enabled = z;
    }

    @Override
    public void run() {
        try {
            // Does nothing when the torch already matches the requested state or no camera is
            // open.
            if (this.enabled != this.controller.torchController.isTorchOn(this.controller.camera) && this.controller.camera != null) {
                if (this.controller.autoFocusManager != null) {
                    this.controller.autoFocusManager.pause();
                }
                // The finally block resumes autofocus even when setTorch throws.
                try {
                    this.controller.torchController.setTorch(this.controller.camera, this.enabled);
                } finally {
                    if (this.controller.autoFocusManager != null) {
                        this.controller.autoFocusManager.resume();
                    }
                }
                // Reached only after setTorch succeeds, so a failed switch notifies no listener.
                if (this.controller.torchListener != null) {
                    this.controller.torchListener.onTorchStateChanged(this.enabled);
                }
            }
        } catch (ScanExceptionHandler.TorchException e) {
            // A TorchException ends the run here and is logged with its stack.
            o.a("CameraManager", new Object[]{"setTorch: "}, e);
        }
    }
}
