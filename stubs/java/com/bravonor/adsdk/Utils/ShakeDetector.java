package com.bravonor.adsdk.Utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Stands in for the Bravonor ad SDK's shake detector: the accelerometer beyond a threshold (at most
 * once a second) is a shake.
 */
public class ShakeDetector implements SensorEventListener {
    public static final float THRESHOLD = 15f;
    public static final long INTERVAL_MS = 1000L;

    public final SensorManager sensorManager;
    public ShakeListener listener;
    public long lastShake;

    public ShakeDetector(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2] - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD && now - lastShake > INTERVAL_MS) {
            lastShake = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface ShakeListener {
        void onShake();
    }
}
