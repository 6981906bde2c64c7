package com.alipay.watch.personalcenter.presenter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Registers the shake listener on the accelerometer. A reading beyond shakeDuration (m/s^2) on any
 * axis counts as a swing; shakeCountLimit swings outside the cooldown make one shake, which tells
 * the view (showLoginSuccess) and vibrates.
 */
class SensorRegistrar implements Runnable, SensorEventListener {
    final MagicPhotoPresenter presenter;
    final Context context;
    int swings;

    SensorRegistrar(MagicPhotoPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void run() {
        presenter.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        presenter.sensorListener = this;
        presenter.sensorManager.registerListener(this,
                presenter.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float limit = presenter.shakeDuration;
        if (Math.abs(event.values[0]) < limit && Math.abs(event.values[1]) < limit && Math.abs(event.values[2]) < limit) {
            return;
        }
        if (++swings < presenter.shakeCountLimit || presenter.checkCooldown()) {
            return;
        }
        swings = 0;
        if (presenter.vibrator != null) {
            presenter.vibrator.vibrate(200);
        }
        presenter.view.showLoginSuccess();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
