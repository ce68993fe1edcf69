/*
 * Relays ShareSDK share outcomes to the main thread. Each callback builds a Message with what set
 * to 4, arg1 set to the outcome (1 complete, 2 error, 3 cancel, as ShareMessageHandler reads
 * them), and arg2 set to the platform action. It then posts the Message through UIHandler to
 * ShareHelper.messageCallback.
 */
package com.galdeza.education.util;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

final class ShareActionListener implements PlatformActionListener {

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = plat;
        UIHandler.sendMessage(msg, ShareHelper.messageCallback);
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        // The stack trace is printed before posting. On error, obj carries the Throwable rather
        // than the platform.
        t.printStackTrace();
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        UIHandler.sendMessage(msg, ShareHelper.messageCallback);
    }

    @Override
    public void onCancel(Platform plat, int action) {
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = plat;
        UIHandler.sendMessage(msg, ShareHelper.messageCallback);
    }
}
