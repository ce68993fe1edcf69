/*
 * Receives the result of a ShareSDK platform login for a red package withdrawal and always hides
 * the activity's progress first. A login that returns a non-empty map submits the withdrawal with
 * its openid and the stored type. An empty map, a cancel or an error shows a failure toast.
 */
package com.galdeza.education.ui;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils;

import java.util.HashMap;

final class WeChatShareLoginListener implements PlatformActionListener {
    final RedPackageExchangeActivity activity;
    /**
     * Passed unchanged to submitWithdraw.
     */
    final int type;

    WeChatShareLoginListener(RedPackageExchangeActivity redPackageExchangeActivity, int i) {
        this.activity = redPackageExchangeActivity;
        this.type = i;
    }

    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        activity.hideProgress();
        if (hashMap == null || hashMap.size() <= 0) {
            activity.hideProgress();
            CommonUtils.showToast(activity, "提现申请失败，请重新申请");
            // A second toast shows the platform's action code i.
            ToastUtils.showToast("发生错误onComplete：" + i);
            return;
        }
        activity.submitWithdraw((String) hashMap.get("openid"), type);
    }

    public void onError(Platform platform, int i, Throwable th) {
        activity.hideProgress();
        Log.d("user login ", "发生错误onError：" + i);
        // When the platform reports no valid client, message 1 goes to the activity's handler
        // instead of the generic failure toast.
        if (!platform.isClientValid()) {
            activity.handler.sendEmptyMessage(1);
        } else {
            CommonUtils.showToast(activity, "提现申请失败，请重新申请");
        }
    }

    public void onCancel(Platform platform, int i) {
        activity.hideProgress();
        ToastUtils.showToast("发生错误onCancel：" + i);
        CommonUtils.showToast(activity, "提现申请失败，请重新申请");
    }
}
