/*
 * Drives one Alipay purchase from start to end. payInternal checks connectivity, builds order
 * parameters for the product's choice and sends a prepay request. PayResultCallback then calls
 * startAlipay, which runs AlipayTask on a new thread, and that task posts the SDK result to
 * paymentHandler. The activity, paymentHandler and dismissProgress are package-private so these
 * helper classes can reach them, and networkHandler shows the no-network dialog.
 */
package com.galdeza.education.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.PaymentService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.model.UnifyPayMessage;

import java.util.Map;

public class PayManager {

    Activity activity = null;
    @SuppressLint("HandlerLeak")
    private Handler networkHandler = new NetworkErrorHandler(this);
    private ProgressDialog progressDialog = null;
    @SuppressLint("HandlerLeak")
    Handler paymentHandler = new PaymentResultHandler(this);

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    public String pay(ProductInfo productInfo, Context context) {
        return payInternal(productInfo, context, true);
    }

    /**
     * Returns the order number as soon as the prepay request is queued, before any server answer.
     * It returns an empty string when offline or when the choice id matches none of the four known
     * values.
     */
    public String payInternal(ProductInfo productInfo, Context context, boolean showToast) {
        String outTradeNo = "";
        if (!isNetworkAvailable(activity)) {
            networkHandler.sendEmptyMessage(1);
            return outTradeNo;
        } else {
            PaymentService client = ApiClient.createService("https://pay.example", PaymentService.class);
            // 生成商户订单信息
            Map<String, String> params = null;
            String uid =  String.valueOf(AccountSession.getInstance(context).getProfile().getUid());
            String channel = ChannelUtil.getChannelName(activity);
            ToastUtils.showLongToast("  version===   StatsUtils.getVersionName(context) =" + StatsUtils.getVersionName(context));

            // choiceId must not be null, because equals is called on it. All four branches use pay
            // type 3.
            if (productInfo.getChoiceId().equals("single")) {
                String payType = "3";
                params = PayOrderUtils.buildPayParams("", uid, channel, productInfo, payType, StatsUtils.getVersionName(context));
            } else if (productInfo.getChoiceId().equals("chinaCoin")) {
                String payType = "3";
                params = PayOrderUtils.buildCoinParams("", uid, channel, productInfo, payType);
            } else if (productInfo.getChoiceId().equals("package")) {
                String payType = "3";
                params = PayOrderUtils.buildPackageParams("", uid, channel, productInfo, payType, productInfo.getDays(), productInfo.getRenewal(), StatsUtils.getVersionName(context));
            } else if (productInfo.getChoiceId().equals("senRedPackage")) {
                String payType = "3";
                params = PayOrderUtils.buildRedPacketParams("", uid, channel, productInfo, payType);
            }
            if (params == null) return outTradeNo;
            outTradeNo = params.get("out_trade_no");
            client.prepay(params, new PayResultCallback(this, outTradeNo, showToast));
        }
        return outTradeNo;
    }

    void startAlipay(UnifyPayMessage paymentContent, String outTradeNo, boolean showToast) {
        // Does nothing when the server gave no Alipay order string.
        if (paymentContent != null && paymentContent.getAlipay_app() != null) {
            try {
                ToastUtils.showToast("ExternalPartner start pay");
                Runnable payRunnable = new AlipayTask(this, paymentContent, outTradeNo, showToast);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (Exception e) {
                ToastUtils.logError("alipay error".concat(e.getMessage()), e);
                ToastUtils2.makeToast(activity, activity.getString(R.string.remote_call_failed));
            }
        }
    }

    void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Nulling the field makes a repeat call do nothing.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        } catch (Exception e) {
        }
        // Reaching here means there is no connected active network, or some exception was thrown.
        // Both are reported as offline.
        return false;
    }
}
