/*
 * Comparator for sorting beacon scan results by RSSI. It keeps a reference to the scan callback
 * that created it.
 */
package com.galdeza.education.ui;

import com.galdeza.education.util.BeaconParser;

import java.util.Comparator;

/**
 * Orders beacons by signal strength, strongest first.
 */
class SignalStrengthComparator implements Comparator<BeaconParser.BeaconInfo> {
  final LeScanCallbackImpl scanCallback;

  SignalStrengthComparator(LeScanCallbackImpl callback) {
    scanCallback = callback;
  }

  @Override
  public int compare(BeaconParser.BeaconInfo first, BeaconParser.BeaconInfo last) {
    return compareSignal(first, last);
  }

  /**
   * Returns a negative value when first is stronger. For example, first -60 and last -80 give -80
   * - (-60) = -20, so first sorts ahead. For values in the dBm range the subtraction cannot
   * overflow.
   */
  public int compareSignal(BeaconParser.BeaconInfo first, BeaconParser.BeaconInfo last) {
    return last.rssi - first.rssi;
  }
}
