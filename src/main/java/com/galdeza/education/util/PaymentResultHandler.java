/*
 * Turns the Alipay result posted by AlipayTask into user feedback and an EventPayment on EventBus.
 * It parses resultStatus out of the SDK result string and branches on it.
 */
package com.galdeza.education.util;

import android.os.Handler;
import android.os.Message;

import com.galdeza.education.alipay.AlipayPayResult;
import com.galdeza.education.model.AlipayResult;
import com.galdeza.education.model.eventbus.EventPayment;

import de.greenrobot.event.EventBus;

class PaymentResultHandler extends Handler {

    private final PayManager owner;

    PaymentResultHandler(PayManager payManager) {
        owner = payManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The progress dialog is closed before the activity check, so it is dismissed even
                // when the result is dropped.
                owner.dismissProgress();
                // With no activity the result is dropped and no event is posted.
                if (owner.activity != null) {
                    AlipayResult alipayResult = (AlipayResult) msg.obj;
                    String result = alipayResult.getResult();
                    String orderId = alipayResult.getOrderId();
                    String resultStatus = new AlipayPayResult(result).resultStatus;
                    boolean showPayToast = alipayResult.isShowPayToast();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 支付成功
                        if (showPayToast) {
                            ToastUtils2.makeToast(owner.activity, "支付成功");
                        }
                        // The toast flag only controls the message, and events are posted either
                        // way. Success carries the order id, failure posts 500 without it, and
                        // 8000 posts no event.
                        EventBus.getDefault().post(new EventPayment("3", "200", orderId));
                    } else if (resultStatus.equals("8000")) {
                        // 支付结果确认中
                        if (showPayToast) {
                            ToastUtils2.makeToast(owner.activity, "支付结果确认中");
                        }
                    } else {
                        // 其他状态统一说明支付失败
                        if (showPayToast) {
                            ToastUtils2.makeToast(owner.activity, "支付失败");
                        }
                        EventBus.getDefault().post(new EventPayment("3", "500"));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
