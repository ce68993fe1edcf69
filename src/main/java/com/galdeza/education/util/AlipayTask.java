/*
 * Runs one Alipay payment off the main thread and hands its raw result back to PayManager.
 * startAlipay starts it on a new thread. run sends the order string from the server to the SDK,
 * then posts an AlipayResult as message 1 to paymentHandler, the only code PaymentResultHandler
 * acts on.
 */
package com.galdeza.education.util;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.galdeza.education.model.AlipayResult;
import com.galdeza.education.model.UnifyPayMessage;

class AlipayTask implements Runnable {

    private final PayManager owner;
    private final UnifyPayMessage message;
    private final String outTradeNo;
    private final boolean showPayToast;

    AlipayTask(PayManager payManager, UnifyPayMessage paymentContent, String outTradeNo, boolean showPayToast) {
        this.owner = payManager;
        this.message = paymentContent;
        this.outTradeNo = outTradeNo;
        this.showPayToast = showPayToast;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(owner.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(message.getAlipay_app());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new AlipayResult(outTradeNo, result, showPayToast);
        owner.paymentHandler.sendMessage(msg);
    }
}
