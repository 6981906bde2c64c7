// Stand-in for the camera service's session handler (com.alipay.mobile.bqcscanservice.CameraScanHandler):
// opening the camera succeeds at once and the preview starts when the surface is there; the events
// go to the listener on the main thread.
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class CameraScanHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CameraEngine2 engine;
    private CameraEventListener listener;
    boolean opened;

    CameraScanHandler(CameraEngine2 engine) {
        this.engine = engine;
    }

    public void init(Context context, CameraEventListener listener) {
        this.listener = listener;
        opened = true;
        final long openTime = System.currentTimeMillis();
        main.post(() -> {
            if (this.listener != null) {
                this.listener.onCameraOpened(openTime);
            }
        });
    }

    public void setServiceParameters(Map<String, Object> params) {
    }

    public void onSurfaceAvailable() {
        main.post(() -> {
            if (opened && listener != null) {
                listener.onPreviewShown();
            }
        });
    }

    public void stopPreview() {
    }

    public void closeCamera(long scanTime) {
        opened = false;
    }
}
