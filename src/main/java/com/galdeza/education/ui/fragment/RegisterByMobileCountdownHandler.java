package com.galdeza.education.ui.fragment;

import android.os.Handler;
import android.os.Message;

class RegisterByMobileCountdownHandler extends Handler
{
    final RegisterByMobileFragment fragment;

    RegisterByMobileCountdownHandler(RegisterByMobileFragment target)
    {
        fragment = target;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        // Pending ticks are cleared before one is rescheduled, so a repeated sendEmptyMessage(1)
        // can't run two countdowns at once.
        case 1:
            // One tick of the resend countdown, rescheduled every second until it runs out
            fragment.handler.removeMessages(1);
            // If the fragment's getActivity() or the button is null, ticking stops and
            // countdownSeconds keeps its value.
            if(fragment.getActivity() != null && fragment.getmobileIdentifyCode != null)
            {
                // The decrement comes before the test, so starting from 60 shows 59 first. The
                // button re-enables on the tick that reaches 0.
                fragment.countdownSeconds = fragment.countdownSeconds - 1;
                if(fragment.countdownSeconds > 0)
                {
                    fragment.handler.sendEmptyMessageDelayed(1, 1000L);
                    fragment.getmobileIdentifyCode.setText((new StringBuilder()).append(fragment.countdownSeconds).append("s\u540E\u91CD\u65B0\u83B7\u53D6").toString());
                } else
                {
                    fragment.setVerifyButtonEnabled(true);
                    fragment.getmobileIdentifyCode.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
                    // Reset so the next request starts a full countdown.
                    fragment.countdownSeconds = 60;
                }
            }
            break;
        default:
            break;
        }
    }
}
