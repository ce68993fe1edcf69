/*
 * Runs the verification-code button countdown. Each message 1 lowers countdownSeconds by one. The
 * handler then either re-posts itself a second later and shows the time left, or at zero
 * re-enables the button, restores its label and resets the counter to 60.
 */
package com.galdeza.education.ui;

import android.os.Handler;
import android.os.Message;

class IdentifyCodeCountdownHandler extends Handler {
  final UserPersonalEditActivity activity;

  IdentifyCodeCountdownHandler(UserPersonalEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 1:
        // Clearing pending ticks first keeps at most one queued, so extra sends do not speed up
        // the countdown.
        activity.timerHandler.removeMessages(1);
        if (activity.btn_mobile_identify_code != null) {
          activity.countdownSeconds--;
          // Example: at 2 a tick shows "1s后重新获取" and re-posts, and the next tick reaches 0,
          // re-enables the button and resets to 60. If the button is null, nothing is re-posted
          // and the countdown stops.
          if (activity.countdownSeconds <= 0) {
            activity.setCodeButtonEnabled(true);
            activity.btn_mobile_identify_code.setText("获取验证码");
            activity.countdownSeconds = 60;
          } else {
            activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
            activity.btn_mobile_identify_code.setText(activity.countdownSeconds + "s后重新获取");
          }
        }
        break;
    }
  }
}
