/*
 * Turns accelerometer readings into orientation changes for its OrientationSensor. Each reading's
 * x and y are stored on the sensor. A notification is sent only when an axis passes the threshold
 * and the result differs from the last orientation reported.
 */
package com.galdeza.education.ui.widget.player;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 方向传感器监听器
 */
class OrientationSensorListener implements SensorEventListener {
    final OrientationSensor orientationSensor;

    OrientationSensorListener(OrientationSensor orientationSensor) {
        this.orientationSensor = orientationSensor;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        orientationSensor.x = event.values[0];
        orientationSensor.y = event.values[1];
        // Branches are checked in order: x above the threshold gives landscape, y above it gives
        // portrait, x below its negative gives reverse landscape. With 8.5, x = 9.3 gives
        // landscape, and a following 9.5 stays silent.
        if (orientationSensor.x > orientationSensor.threshold && orientationSensor.orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The assignment inside the argument stores the new orientation before the listener
            // runs, so later readings in the same position do not notify again.
            orientationSensor.notifyOrientation(orientationSensor.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientationSensor.y > orientationSensor.threshold && orientationSensor.orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            orientationSensor.notifyOrientation(orientationSensor.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientationSensor.x < -orientationSensor.threshold && orientationSensor.orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            orientationSensor.notifyOrientation(orientationSensor.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }


    }
}
