/*
 * Receives accelerometer events for one DeviceOrientationMonitor and maps them to its orientation
 * constants. It writes the owner's orientation field and reports each change through the owner's
 * dispatchOrientation.
 */
package com.galdeza.education.capture;

import static com.galdeza.education.capture.DeviceOrientationMonitor.ROTATION_LANDSACPE;
import static com.galdeza.education.capture.DeviceOrientationMonitor.ROTATION_POTRAIT;
import static com.galdeza.education.capture.DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class OrientationSensorListener implements SensorEventListener {
  final DeviceOrientationMonitor owner;

  OrientationSensorListener(DeviceOrientationMonitor owner) {
    this.owner = owner;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    double x = event.values[0];
    double y = event.values[1];
    // X above the threshold means portrait, Y above it means landscape, and X below its negative
    // means reverse landscape. Portrait is tested first. A reading within all bounds leaves
    // orientation unchanged, and the inequality checks stop a held pose from dispatching again.
    if (x > owner.threshold && owner.orientation != ROTATION_POTRAIT) {
      // Arguments evaluate left to right, so from receives the old value before the assignment
      // stores the new one.
      owner.dispatchOrientation(owner.orientation, owner.orientation =
          ROTATION_POTRAIT);
    } else if (y > owner.threshold && owner.orientation != ROTATION_LANDSACPE) {
      owner.dispatchOrientation(owner.orientation, owner.orientation =
          ROTATION_LANDSACPE);
    } else if (x < -owner.threshold
        && owner.orientation != ROTATION_REVERSE_LANDSCAPE) {
      owner.dispatchOrientation(owner.orientation, owner.orientation =
          ROTATION_REVERSE_LANDSCAPE);
    }
  }
}
