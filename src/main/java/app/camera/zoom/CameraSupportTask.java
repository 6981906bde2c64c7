/*
 * Runs off the main thread to read the Camera2 hardware support level of the first listed camera
 * and hands it to recordCamera2Support through c_2.a; errors are logged and the task returns null
 * in every case.
 */
package app.camera.zoom;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.os.Build;

import com.alipay.mobile.bqcscanservice.o;
import com.alipay.mobile.bqcscanservice.a.c_2;

/**
 * 记录相机硬件支持情况
 */
class CameraSupportTask extends AsyncTask<Object, Object, Object> {
    final CameraController controller;
    final Context context;

    CameraSupportTask(CameraController cameraController, Context context) {
        this.controller = cameraController;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Camera2 CameraManager exists only from API 21 (Lollipop), so older devices and a null
        // context go straight to returning null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.context != null) {
            try {
                CameraManager cameraManager = (CameraManager) this.context.getSystemService("camera");
                if (cameraManager == null) {
                    return null;
                }
                String[] cameraIds = cameraManager.getCameraIdList();
                if (cameraIds == null || cameraIds.length <= 0) {
                    return null;
                }
                // Only the first camera id is checked; if the level key is missing, the intValue
                // call throws and the catch below logs it.
                int i = cameraManager.getCameraCharacteristics(cameraIds[0]).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
                c_2.a("recordCamera2Support", new Class[]{Integer.TYPE}, new Object[]{Integer.valueOf(i)});
            } catch (Exception e) {
                o.a("CameraManager", new Object[]{"buryCameraInfo: "}, e);
            }
        }
        return null;
    }
}
