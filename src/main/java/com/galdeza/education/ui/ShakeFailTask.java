/*
 * Builds the shake request from the first beacon in the activity's list, the current location and
 * the signed-in uid, encrypts it with DesUtils and sends it through ApiClient. ShakeResultCallback
 * is given this task to handle the answer. The plain text and the encrypted text are left in the
 * activity's pendingText and currentText.
 */
package com.galdeza.education.ui;

import android.location.Location;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.util.BeaconParser;
import com.galdeza.education.util.DesUtils;

class ShakeFailTask implements Runnable {
  final ShakeActivity activity;

  ShakeFailTask(ShakeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // the beacon list is kept sorted by signal strength, so the first entry is the nearest one
    final BeaconParser.BeaconInfo rssiBeacon = (activity.deviceList.size() > 0 && activity.deviceList.get(0) != null)
        ? activity.deviceList.get(0) : null;

    Location location = activity.getCurrentLocation();
    // A signed-out user has uid 0, which is sent as sid=0.
    final int uid = AccountSession.getInstance(activity).getProfile().getUid();

    // Without a location both coordinates are sent as 0, which %s formats as "0.0".
    double lng = location == null ? 0 : location.getLongitude();
    double lat = location == null ? 0 : location.getLatitude();

    // With no beacon the beacon fields go out empty, e.g. "majorId=&minorId="; the beacon's own
    // uuid fills recDevId, and AppConstants.uuid fills uuid.
    String uuid = rssiBeacon == null ? "" : activity.deviceList.get(0).uuid;
    String major = rssiBeacon == null ? "" : String.valueOf(activity.deviceList.get(0).major);
    String minor = rssiBeacon == null ? "" : String.valueOf(activity.deviceList.get(0).minor);
    activity.pendingText = String.format("lan=%s&on=%s&sid=%s&uuid=%s&majorId=%s&minorId=%s&recDevId=%s&plat=a", lng, lat,
        String.valueOf(uid), AppConstants.uuid, major, minor, uuid);
    activity.currentText = DesUtils.encrypt(activity.pendingText, "YOUR_KEY");

    ApiClient.getService().shake("003_011", activity.currentText, new ShakeResultCallback(this));

  }
}
