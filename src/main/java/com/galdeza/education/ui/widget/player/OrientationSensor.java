/*
 * Derives the device orientation from the accelerometer. start registers an
 * OrientationSensorListener, which writes each x/y reading into this object's fields. When a
 * reading crosses the threshold, the listener calls notifyOrientation with the new ActivityInfo
 * orientation. notifyOrientation forwards it to the registered listener. stop relies on
 * sensorManager, which is set only by start.
 */
package com.galdeza.education.ui.widget.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 用于获取手机当前朝向的类
 */
@SuppressLint("InlinedApi")
public class OrientationSensor {
    private Context context;
    private OrientationListener orientationListener;

    private SensorManager sensorManager = null;
    private Sensor sensor = null;

    /**
     * Acceleration in m/s² that an axis reading must exceed before it counts as a turn; start sets
     * it to 8.5.
     */
    double threshold;
    double x;
    double y;
    /**
     * Last orientation reported; -1 matches no orientation constant, so the first threshold
     * crossing always notifies.
     */
    int orientation = -1;

    /**
     * 方向监听接口
     */
    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    /**
     * Created with the object but registered with the sensor service only in start.
     */
    private SensorEventListener sensorListener = new OrientationSensorListener(this);


    public OrientationSensor(Context context) {
        this.context = context;
    }

    /**
     * 结束并释放传感器
     */
    public void stop() {
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * 开始传感器
     */
    public void start() {
        threshold = 8.5;//判断的临界值
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 设置方向监听器
     */
    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    /**
     * With no listener set, nothing is notified, but the caller has already stored the new
     * orientation.
     */
    public void notifyOrientation(int orientation) {
        if(orientationListener != null) {
            orientationListener.onOrientationChanged(orientation);
        }
    }
}
