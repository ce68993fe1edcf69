/*
 * Retrofit declarations for the three payment calls, each a GET with query parameters and an
 * asynchronous callback.
 */
package com.galdeza.education.cmcc;

import com.galdeza.education.model.UnifyPayMessage;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface PayApi {

    /**
     * Requests an SMS code; its CodeResponse carries the orderNo that verifyCode needs later.
     */
    @GET("/cmapp")
    void sendSms(@Query("cm") String cm, @Query("product") String product,
                 @Query("phone") String phone, @Query("sign") String sign,
                 Callback<CodeResponse> callback);

    @GET("/cmpay")
    void verifyCode(@Query("orderNo") String orderNo,
                    @Query("verifyCode") String verifyCode,
                    Callback<CodeResponse> callback);

    /**
     * The whole order is passed as a query map, built by PayOrderUtils in VerifyCodeCallback.
     */
    @GET("/otherpay")
    void unifyPay(@QueryMap Map<String, String> map,Callback<UnifyPayMessage> callback);

}
