/*
 * Starts a WeChat app payment for a product. requestPrepay picks an order-parameter builder from
 * the product's choiceId, shows a progress dialog and posts the parameters to
 * PaymentService.prepay. When the asynchronous reply has status "0" and WeChat app data,
 * launchWxPay copies that data into a PayReq and hands it to the WeChat SDK. The out_trade_no is
 * returned at once from the built parameters, before the server answers. The progress dialog is
 * static, so one helper instance's dismissProgress closes a dialog opened by another.
 */
package com.galdeza.education.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.PaymentService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.model.UnifyPayMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WxPayHelper {
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    private IWXAPI wxApi;
    Activity activity = null;
    /**
     * Static so dismissProgress can be called without an instance; only one dialog is tracked at a
     * time.
     */
    private static ProgressDialog progressDialog;

    public WxPayHelper(Activity activity){
        this.activity = activity;

        // Created from the activity and the app id; the app is registered again just before each
        // payment request is sent.
        wxApi = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
    }

    public  String startPayment(ProductInfo productInfo,Context context){
        // Always passes isPay as true, so PayReq.extData ends up as "true" for payments started
        // here.
        String outTradeNo = requestPrepay(productInfo,context,true);
        return outTradeNo;
    }

    public String requestPrepay(ProductInfo productInfo,Context context,final boolean isPay){
        if (productInfo.getRmb()<=0&&productInfo.getVipRmb()<=0){

        }
        String out_trade_no = "";
        Map<String,String> params = null;
        PaymentService service = ApiClient.createService("http://payment.example",PaymentService.class);
        // The profile uid is sent as sid, so a logged-in session is needed.
        final String sid = String.valueOf(AccountSession.getInstance(context).getProfile().getUid());
        final String channel = ChannelUtil.getChannelName(activity);
        // Closes any dialog left from an earlier request before a new dialog replaces the static
        // reference.
        dismissProgress();
        progressDialog = ProgressDialog.show(activity,activity.getString(R.string.app_tip),activity.getString(R.string.getting_prepayid));
        // Switching on a String throws NullPointerException if choiceId is null, and a value that
        // matches no case leaves params null.
        switch (productInfo.getChoiceId()){
            case "single":
                params = PayOrderUtils.buildPayParams("hudongjiaoyu_app", sid,
                        channel, productInfo, "1", StatsUtils.getVersionName(context));
                break;
            case "package":
                params = PayOrderUtils.buildPackageParams("hudongjiaoyu_app", sid,
                        channel, productInfo, "1", productInfo.getDays(), productInfo.getRenewal(), StatsUtils.getVersionName(context));
                break;
            case "chinaCoin":
                params = PayOrderUtils.buildCoinParams("hudongjiaoyu_app", sid,
                        channel, productInfo, "1");
                break;
            case "senRedPackage":
                params = PayOrderUtils.buildRedPacketParams("hudongjiaoyu_app", sid,
                        channel, productInfo, "1");
                break;
        }
        if (params == null){
            // An unknown choiceId ends here with an empty trade number, and no request is sent.
            return "";
        }
        // The trade number is whatever the order builder put into params, and callers receive it
        // even if prepay later fails.
        out_trade_no = params.get("out_trade_no");
        final String finalOutTradeNo = out_trade_no;
        // Retrofit invokes these callbacks later, and both the success and failure paths dismiss
        // the progress dialog.
        service.prepay(params, new Callback<UnifyPayMessage>() {
            public void success(UnifyPayMessage unifyPayMessage, Response response) {
                handlePayResponse(unifyPayMessage,response);
            }

            @Override
            public void failure(RetrofitError error) {
                dismissProgress();
                ToastUtils.showLongToast("支付错误:"+error.getUrl()+", msg:"+error.getMessage());
            }

            public void handlePayResponse(UnifyPayMessage unifyPayMessage, Response response){
                ToastUtils.showToast(response.getUrl());
                dismissProgress();
                // Requires status "0" and WeChat app data; anything else shows the server message,
                // or null when no body came back.
                if (unifyPayMessage != null && unifyPayMessage.getStatus().equals("0") && unifyPayMessage.getWx_app()!=null) {
                    ToastUtils.showToast(unifyPayMessage.toString());
                    ToastUtils.showToast("=====================weixin =====================");
                    launchWxPay(unifyPayMessage, finalOutTradeNo,isPay);
                } else {
                    ToastUtils.showLongToast("支付错误:"+(unifyPayMessage == null ? null : unifyPayMessage.getMsg())+", url:"+response.getUrl());
                }
            }
        });
        return out_trade_no;
    }

    private void launchWxPay(UnifyPayMessage unifyPayMessage,String out_trade_no,boolean isPay) {
        PayReq req = new PayReq();
        req.appId = unifyPayMessage.getWx_app().getAppid();
        req.partnerId = unifyPayMessage.getWx_app().getPartnerid();
        req.prepayId = unifyPayMessage.getWx_app().getPrepayid();
        // Fixed package value; all the other signing fields come unchanged from the server reply.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = unifyPayMessage.getWx_app().getNoncestr();
        req.timeStamp = unifyPayMessage.getWx_app().getTimestamp();
        req.sign = unifyPayMessage.getWx_app().getSign();
        // String.valueOf turns the flag into "true" or "false".
        req.extData = String.valueOf(isPay);
        wxApi.registerApp(WX_APP_ID);
        wxApi.sendReq(req);
    }

    public static void dismissProgress(){
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
