/*
 * Runs the resend countdown for the verification code button, one tick each time message 1 is
 * handled. Each tick decrements fragment.countdown, schedules the next tick one second later and
 * updates the button label. When the count reaches zero, the button is re-enabled, its text is
 * restored and countdown is reset to 60.
 */
package com.galdeza.education.ui.fragment;

import android.os.Handler;
import android.os.Message;

class IdentifyCodeCountdownHandler extends Handler {
    final UserFastAccessFragment fragment;

    IdentifyCodeCountdownHandler(UserFastAccessFragment userFastAccessFragment) {
        this.fragment = userFastAccessFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x0001: {
                // Pending 1 messages are removed first, so only one tick chain stays active even
                // if message 1 was sent again.
                fragment.countdownHandler.removeMessages(1);
                // Returning here schedules nothing further, so the chain stops once the fragment
                // is detached or its button is gone.
                if (fragment.getActivity() == null || fragment.getMobileIdentifyCode == null) {
                    return;
                }
                fragment.countdown--;
                // From 60 the decrement gives 59 and the label shows "59s…". From 1 it gives 0,
                // which restores the button and resets the count to 60.
                if (fragment.countdown <= 0) {
                    fragment.changeButtonState(true);
                    fragment.getMobileIdentifyCode.setText("获取验证码");
                    fragment.countdown = 60;
                    return;
                }
                fragment.countdownHandler.sendEmptyMessageDelayed(1, 1000);
                fragment.getMobileIdentifyCode.setText(fragment.countdown + "s后重新获取");
                return;
            }
        }
    }
}
