/*
 * Runs on the main thread via UIHandler and turns the arg1 outcome codes posted by
 * ShareActionListener into UI feedback, reading the static state left by ShareHelper.
 */
package com.galdeza.education.util;

import android.os.Handler;
import android.os.Message;

import com.galdeza.education.R;

final class ShareMessageHandler implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1: {
                // 成功
                if (ShareHelper.shareCallback!=null){
                    ShareHelper.shareCallback.onShare();
                }
                else{
                    ToastUtils2.showShareSuccessToast(R.string.toast_msg_share_success,ShareHelper.appContext,"");
                }
            }
            break;
            case 2: {
                // 失败
                ToastUtils2.showToast(R.string.toast_msg_share_fail,ShareHelper.appContext);
            }
            break;
            case 3: {
                // 取消
                ToastUtils2.showToast(R.string.toast_msg_share_cancel,ShareHelper.appContext);
            }
            break;
        }
        // Any other arg1 is ignored. Returning false reports the message as not handled by this
        // callback.
        return false;
    }
}
