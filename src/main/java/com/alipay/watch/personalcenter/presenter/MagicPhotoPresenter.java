/*
 * Drives the shake-to-take-photo avatar flow for a LoginStatusView. It starts capture through
 * MagicPhotoTask and registers shake sensors on a separate thread through SensorRegistrar. It also
 * throttles shakes with a cooldown shared by all instances and reads a remote switch that can turn
 * shaking off. uploadAvatar sends the image at imagePath through UploadHeadImgTask, which on
 * success calls loadPreview with the new avatar path.
 */
package com.alipay.watch.personalcenter.presenter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.account.view.LoginStatusView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class MagicPhotoPresenter extends MicroPresenter<LoginStatusView> {
    /**
     * Minimum gap in milliseconds between two accepted shakes.
     */
    private static final Long SHAKE_INTERVAL = 3000L;
    static final String AVATAR_ERROR_HINT = "头像设置失败";
    /**
     * Static, so the cooldown is shared by every presenter instance in the process.
     */
    private static long lastShakeTime = 0;
    String imagePath;
    long lastShakeCheckTime = 0;
    int shakeCountLimit = 2;
    int shakeDuration = 15;
    long shakeStartTime = 0;
    SensorManager sensorManager;
    SensorEventListener sensorListener;
    Vibrator vibrator;

    public MagicPhotoPresenter(LoginStatusView loginStatusView) {
        super(loginStatusView);
    }

    @Override
    protected void onCreate(JSONObject input) {
        super.onCreate(input);
        this.vibrator = (Vibrator) WatchApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause2() {
        super.onPause2();
        try {
            // Any exception, including one from a null vibrator, is swallowed so that cancelling
            // cannot break the pause.
            this.vibrator.cancel();
        } catch (Exception e) {
        }
    }

    // Returns true while still inside the interval since the last accepted shake
    final boolean checkCooldown() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, with the last accepted shake at 10000 ms, a shake at 12000 ms is refused
        // (2000 < 3000), while one at 13000 ms is accepted and becomes the new reference.
        if (currentTimeMillis - lastShakeTime >= SHAKE_INTERVAL.longValue()) {
            lastShakeTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    public void startMagicPhoto() {
        TaskExecutor.execute(new MagicPhotoTask(this));
    }

    public boolean isShakeDisabled() {
        boolean disabled = false;
        try {
            // Reads closeShakeMagic from the extInfos JSON of app config 30000028; a missing
            // config or bad JSON throws and falls through to false.
            String closeShakeMagic = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000028").extInfos).o("closeShakeMagic");
            if (TextUtils.isEmpty(closeShakeMagic)) {
                return false;
            }
            // Only the exact string "true" disables shaking.
            if (TextUtils.equals(closeShakeMagic, "true")) {
                disabled = true;
            }
            return disabled;
        } catch (Exception e) {
            return false;
        }
    }

    public void retryCapture() {
        startMagicPhoto();
    }

    public boolean hasShakeSensor(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            // Either an accelerometer or a gyroscope is enough to count as able to shake.
            if (accelerometer != null || gyroscope != null) {
                return true;
            }
        }
        return false;
    }

    public void registerSensors(Context context) {
        new Thread(new SensorRegistrar(this, context)).start();
    }

    public void stopShakeListener() {
        this.shakeStartTime = 0;
        this.sensorManager.unregisterListener(this.sensorListener);
    }

    public void uploadAvatar() {
        this.view.onResume2();
        TaskExecutor.execute(new UploadHeadImgTask(this));
    }

    void loadPreview(String path) {
        TaskExecutor.execute(new LoadBitmapTask(this, path));
    }
}
