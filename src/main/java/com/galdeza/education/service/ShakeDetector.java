/*
 * Turns accelerometer readings into shake callbacks: registerSensor starts the feed,
 * onSensorChanged compares each kept reading with the previous one and calls the listener when the
 * change is fast enough, and unregisterSensor stops it. lastX, lastY, lastZ and lastUpdateTime
 * carry state between readings; setOnShakeListener may be called at any time, but shakes seen
 * while no listener is set are dropped.
 */
package com.galdeza.education.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测：监听加速度传感器，两次读数间的变化速度超过阈值时视为一次摇动。
 */
public class ShakeDetector implements SensorEventListener {

    /**
     * Speed of change between two readings, in (m/s²) per 10 s, above which a reading counts as a
     * shake.
     */
    private static final int SPEED_SHRESHOLD = 3000;
    /**
     * Readings closer together than this many milliseconds are skipped.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Starts listening to the accelerometer. Without one nothing is registered and no shake is
     * reported.
     */
    public void registerSensor() {
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            // The first reading after registering only sets the baseline.
            lastUpdateTime = 0;
            // SENSOR_DELAY_GAME delivers readings more often than the 70 ms gate lets through, so
            // many readings are skipped.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Readings within 70 ms of the last kept one return before any state changes, so the gap
        // is always measured from a kept reading.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Checked before lastUpdateTime is overwritten; the zero set in registerSensor makes the
        // gap huge, so the first reading always passes the gate.
        boolean first = lastUpdateTime == 0;
        lastUpdateTime = currentUpdateTime;

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        if (first) {
            return;
        }

        // Length of the change vector divided by the gap in ms, times 10000: a change of 21 m/s²
        // over 70 ms gives 21 / 70 × 10000 = 3000, just enough to count as a shake.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // There is no cooldown, so a long shake can fire the listener on many successive kept
        // readings.
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
