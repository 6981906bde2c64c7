/*
 * Fetches the CameraManager from the stored context and registers the stored callback, so its
 * notifications arrive on the stored handler's thread.
 */
package app.camera2;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.alipay.mobile.bqcscanservice.o;

/**
 * a runnable to register Camera2AvailableCb
 */

class CameraCallbackRegistrar implements Runnable {
    final CameraAvailabilityCallback callback;
    final Context context;
    final Handler handler;

    CameraCallbackRegistrar(CameraAvailabilityCallback callback, Context context, Handler handler) {
        this.callback = callback;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            final CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            manager.registerAvailabilityCallback(callback, handler);
        } catch (Throwable e) {
            o.a("Camera2AvailableCb", new Object[]{"Camera2AvailabilityCallback construct with error:"}, e);
        }
    }
}
