package com.galdeza.education.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.galdeza.education.util.BeaconParser;

import java.util.Collections;

class BleScanCallback implements BluetoothAdapter.LeScanCallback {
  final ShakeActivity activity;

  BleScanCallback(ShakeActivity activity) {
    this.activity = activity;
  }

  @Override public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    BeaconParser.BeaconInfo info = BeaconParser.parseAdvertisement(device, rssi, scanRecord);
    activity.addBeacon(info);
    Collections.sort(activity.beacons, new SignalStrengthComparator(this));
  }
}
