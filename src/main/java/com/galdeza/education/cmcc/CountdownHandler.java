/*
 * Drives the resend countdown on the code button: each message 1 lowers the activity's countdown
 * by one and schedules the next a second later until it reaches zero.
 */
package com.galdeza.education.cmcc;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

  final CMCCPayActivity activity;

  CountdownHandler(CMCCPayActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 1:
        // Clearing queued ticks first keeps a single chain running.
        activity.handler.removeMessages(1);
        activity.countdown--;
        // From 60, the first tick shows "59s"; the 60th reaches 0, re-enables the button and
        // restores 60.
        if (activity.countdown <= 0) {
          activity.setIdentifyButtonEnabled(true);
          activity.getmobileIdentifyCode.setText("获取验证码");
          activity.countdown = 60;
        } else {
          activity.handler.sendEmptyMessageDelayed(1, 1000);
          activity.getmobileIdentifyCode.setText(activity.countdown + "s后重新获取");
        }
        break;
    }
  }
}
