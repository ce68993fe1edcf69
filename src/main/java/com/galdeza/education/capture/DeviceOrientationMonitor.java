/*
 * Turns accelerometer readings into one of three coarse screen orientations and reports each
 * change to a single listener. create() builds the monitor, uses the activity as the listener when
 * it implements the callback interface, and looks up the accelerometer. start() and stop()
 * register and unregister an OrientationSensorListener, which reads threshold, writes orientation
 * and calls dispatchOrientation. create() must run before start() or stop(), because both use the
 * sensor manager it sets.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

public class DeviceOrientationMonitor {

	public static final int ROTATION_POTRAIT = Surface.ROTATION_0;
	public static final int ROTATION_LANDSACPE = Surface.ROTATION_90;
	/**
	 * This value differs from every Surface rotation value, so the three constants stay distinct
	 * as switch cases.
	 */
	public static final int ROTATION_REVERSE_LANDSCAPE = 8;

	private Activity activity;
	private OnOrientationChangedListener listener;
	private SensorManager sensorManager = null;
	private Sensor sensor = null;
	private SensorEventListener sensorListener = new OrientationSensorListener(this);

	/**
	 * Package-private so OrientationSensorListener can read it. It is compared with acceleration
	 * along one axis in m/s², just under standard gravity, so an axis passes it only when it
	 * points nearly straight down.
	 */
	double threshold = 8.5;
	/**
	 * Starts at -1, which matches no constant, so the first reading past the threshold reports a
	 * change from -1. setOrientation overwrites it, and that also decides whether the next reading
	 * counts as a change.
	 */
	int orientation = -1;

	private DeviceOrientationMonitor() {

	}

	private void initSensor() {
		sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public static interface OnOrientationChangedListener {
		/**
		 * called when device screen oriented changed.
		 * 
		 * @param from
		 *            orientation before change
		 * @param to
		 *            orientation after change
		 */
		void onOrientationChanged(int from, int to);
	}
	/**
	 *  实例化屏幕方向监听；若activity实现了OnOrientationChangedListener，则将其作为回调
	 */
	public static DeviceOrientationMonitor create(Activity activity) {
		DeviceOrientationMonitor m = new DeviceOrientationMonitor();
		m.activity = activity;
		if (activity instanceof OnOrientationChangedListener) {
			m.listener = (OnOrientationChangedListener) activity;
		}
		m.initSensor();
		return m;
	}

	public void stop() {
		sensorManager.unregisterListener(sensorListener);
	}

	public void start() {
		sensorManager.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void setOrientationListener(OnOrientationChangedListener listener) {
		this.listener = listener;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	final void dispatchOrientation(int from, int to) {
		if (listener != null)
			listener.onOrientationChanged(from, to);
	}

	/**
	 * this function is meant to map orientation to rotation that suits
	 * camcorder capture
	 */
	public static int calculateRotation(int from, int to) {
		// Example: portrait to landscape keeps 90 and returns 90 because 0 < 1. Portrait to
		// reverse landscape sets 180 and returns 180. Landscape back to portrait keeps 90, but
		// from > to makes it -90.
		int rotation = 90;
		if (from == ROTATION_POTRAIT || from == ROTATION_REVERSE_LANDSCAPE) {
			if (to != ROTATION_LANDSACPE) {
				rotation = 180;
			}
		}
		/* 根据最新的方向，修改值 */
		return from > to ? rotation * -1 // rotate counterclockwise
				: rotation;
	}

}
