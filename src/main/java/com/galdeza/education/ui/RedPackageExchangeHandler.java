/*
 * Handles messages for RedPackageExchangeActivity. Only code 1 does anything: it shows a toast
 * that withdrawal needs WeChat, which was not found. All other codes are ignored.
 */
package com.galdeza.education.ui;

import android.os.Handler;
import android.os.Message;

import com.galdeza.education.util.CommonUtils;

final class RedPackageExchangeHandler extends Handler {
    final RedPackageExchangeActivity activity;

    RedPackageExchangeHandler(RedPackageExchangeActivity redPackageExchangeActivity) {
        this.activity = redPackageExchangeActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            CommonUtils.showToast(activity, "当前只支持微信钱包提现，未检测到微信");
        }
    }
}
