/*
 * Parses each Bluetooth LE scan result into beacon info, passes it to the owning activity's device
 * list, then re-sorts that list with a signal-strength comparator.
 */
package com.galdeza.education.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.galdeza.education.util.BeaconParser;

import java.util.Collections;

class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
  final ShakeActivity activity;

  LeScanCallbackImpl(ShakeActivity activity) {
    this.activity = activity;
  }

  @Override public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    BeaconParser.BeaconInfo info = BeaconParser.parseAdvertisement(device, rssi, scanRecord);
    activity.updateDeviceList(info);
    // Sorting runs after every update, so the list order follows the latest result.
    Collections.sort(activity.deviceList, new SignalStrengthComparator(this));
  }
}
