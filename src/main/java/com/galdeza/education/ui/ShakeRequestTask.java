package com.galdeza.education.ui;

import android.location.Location;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.util.BeaconParser;
import com.galdeza.education.util.DesUtils;

class ShakeRequestTask implements Runnable {
  final ShakeActivity activity;

  ShakeRequestTask(ShakeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // the beacon list is kept sorted by signal strength, so the first entry is the nearest one
    final BeaconParser.BeaconInfo rssiBeacon = (activity.beacons.size() > 0 && activity.beacons.get(0) != null)
        ? activity.beacons.get(0) : null;

    Location location = activity.getCurrentLocation();
    final int uid = AccountSession.getInstance(activity).getProfile().getUid();

    double lng = location == null ? 0 : location.getLongitude();
    double lat = location == null ? 0 : location.getLatitude();

    String uuid = rssiBeacon == null ? "" : activity.beacons.get(0).uuid;
    String major = rssiBeacon == null ? "" : String.valueOf(activity.beacons.get(0).major);
    String minor = rssiBeacon == null ? "" : String.valueOf(activity.beacons.get(0).minor);
    activity.shakeParams = String.format("lan=%s&on=%s&sid=%s&uuid=%s&majorId=%s&minorId=%s&recDevId=%s&plat=a", lng, lat,
        String.valueOf(uid), AppConstants.uuid, major, minor, uuid);
    activity.encryptedParams = DesUtils.encrypt(activity.shakeParams, "YOUR_KEY");

    ApiClient.getService().shake("003_011", activity.encryptedParams, new ShakeResultCallback(this));

  }
}
